/*
 * Holds a type constructor, its argument list and a nullable flag, and prints them as text.
 */
package unnamed;

import java.util.List;

public class SimpleKotlinType extends UnwrappedKotlinType {
    public final TypeConstructorRef constructor;
    public final List arguments;
    public final boolean nullable;

    public SimpleKotlinType(TypeConstructorRef constructor, List arguments, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public TypeConstructorRef getConstructor() {
        return constructor;
    }

    @Override
    public List getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        // An empty argument list prints no brackets; otherwise the arguments are joined between <
        // and >, and a nullable type gets ?, e.g. Map<K, V>?.
        String args = arguments.isEmpty() ? "" : CollectionUtils.joinToString(arguments, ", ", "<", ">", null, 56);
        return constructor + args + (nullable ? "?" : "");
    }
}

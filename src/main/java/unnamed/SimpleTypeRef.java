/*
 * Holds a type constructor, its arguments and nullability, compared by value.
 * makeNullableAsSpecified returns this when nullability is unchanged and a copy otherwise; equals
 * and hashCode use the same three fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** A simple type: a constructor, its arguments (TypeArgumentModel) and whether it is nullable. */
public class SimpleTypeRef extends UnwrappedTypeModel implements SimpleTypeModel {
    public final TypeConstructorEntry constructor;
    public final List arguments;
    public final boolean nullable;

    public SimpleTypeRef(TypeConstructorEntry constructor, List arguments, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public TypeConstructorEntry getConstructor() {
        return constructor;
    }

    @Override
    public List getArguments() {
        return arguments;
    }

    public SimpleTypeRef makeNullableAsSpecified(boolean nullable) {
        return nullable == this.nullable ? this : new SimpleTypeRef(constructor, arguments, nullable);
    }

    @Override
    public boolean equals(Object o) {
        // Classes must match exactly, so a SimpleTypeWrapper or StubTypeRef never equals a plain
        // SimpleTypeRef with the same parts.
        if (!(o instanceof SimpleTypeRef) || o.getClass() != getClass()) {
            return false;
        }
        SimpleTypeRef other = (SimpleTypeRef) o;
        return constructor.equals(other.constructor) && arguments.equals(other.arguments) && nullable == other.nullable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(constructor, arguments, nullable);
    }

    @Override
    public String toString() {
        // The list's [a, b] form becomes <a, b>, e.g. List<Int>? for a nullable type with
        // constructor List and argument Int.
        return constructor + (arguments.isEmpty() ? "" : arguments.toString().replace('[', '<').replace(']', '>')) + (nullable ? "?" : "");
    }
}

/*
 * A type parameter as the type-system helpers see it. erasedUpperBound reads its first upper
 * bound. getTypeConstructor returns the typeConstructor field, which stays null until it is
 * assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A type parameter declaration; initialized is set once its upper bounds are known. */
public class TypeParameterDescriptorRef implements ClassifierDescriptorRef, TypeParameterModel, CapturedParameterRef {
    public final String name;
    public final int varianceCode;
    /**
     * Filled after construction. While the list is empty, erasedUpperBound erases a type of this
     * parameter to its own constructor.
     */
    public final List<SimpleTypeRef> upperBounds = new ArrayList<>();
    public boolean initialized;
    public TypeConstructorEntry typeConstructor;

    public TypeParameterDescriptorRef(String name, int varianceCode) {
        this.name = name;
        this.varianceCode = varianceCode;
    }

    @Override
    public int getVarianceCode() {
        return varianceCode;
    }

    @Override
    public TypeConstructorEntry getTypeConstructor() {
        return typeConstructor;
    }

    @Override
    public String toString() {
        return name;
    }
}

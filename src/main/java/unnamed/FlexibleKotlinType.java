/*
 * A Kotlin type bounded by two simple types; its constructor and arguments come from lowerBound,
 * while upperBound shows up only in toString.
 */
package unnamed;

import java.util.List;

// A platform type: anything between lowerBound and upperBound (e.g. String..String?).
public class FlexibleKotlinType extends UnwrappedKotlinType {
    public final SimpleKotlinType lowerBound;
    public final SimpleKotlinType upperBound;

    public FlexibleKotlinType(SimpleKotlinType lowerBound, SimpleKotlinType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public TypeConstructorRef getConstructor() {
        return lowerBound.getConstructor();
    }

    /**
     * The arguments likewise come from lowerBound, so callers never see upperBound's arguments
     * through this method.
     */
    @Override
    public List getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public String toString() {
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}

/*
 * The same shape as FlexibleKotlinType over SimpleTypeRef bounds: constructor and arguments come
 * from lower, and upper appears only in toString.
 */
package unnamed;

import java.util.List;

/** A flexible (platform) type: anything from lower to upper. */
public class FlexibleTypeModel extends UnwrappedTypeModel {
    public final SimpleTypeRef lower;
    public final SimpleTypeRef upper;

    public FlexibleTypeModel(SimpleTypeRef lower, SimpleTypeRef upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * A caller asking for the constructor therefore gets the lower bound's TypeConstructorEntry.
     */
    @Override
    public TypeConstructorEntry getConstructor() {
        return lower.getConstructor();
    }

    @Override
    public List getArguments() {
        return lower.getArguments();
    }

    @Override
    public String toString() {
        return "(" + lower + ".." + upper + ")";
    }
}

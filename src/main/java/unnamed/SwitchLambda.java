/*
 * Returns a Boolean telling whether the value is null; every kind, 6 or any other, takes that same
 * single branch.
 */
package unnamed;

import java.util.function.Function;

/** Small predicates by kind; 6 tests for null. */
public final class SwitchLambda implements Function<Object, Object> {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6:
            default:
                return value == null;
        }
    }
}

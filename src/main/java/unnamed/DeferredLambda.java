package unnamed;

import kotlin.jvm.functions.Function0;

// A no-argument lambda of `owner`, told apart by kind.
public final class DeferredLambda implements Function0 {
    public final Object owner;
    public final int kind;

    public DeferredLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind 27: the upper-bound eraser's fallback when a bound can't be erased
        return new ErrorKotlinType("Can't compute erased upper bound of type parameter `" + owner + "`");
    }
}

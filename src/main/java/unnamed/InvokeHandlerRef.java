package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to the one-argument method invoke of its receiver, a job handler. */
public final class InvokeHandlerRef extends FunctionReferenceImpl implements Function1 {
    public InvokeHandlerRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object cause) {
        ((CompletionHandler) receiver).invoke((Throwable) cause);
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Answers a channel result exactly once: as a login-SDK callback (onSuccess replies null), and as a failure callback
 * (invoke(throwable) replies an error named after the throwable). Later calls are ignored.
 */
public class CallbackWrapper implements CallbackInterface {
    public final MethodChannel.Result result;
    public final AtomicBoolean replied = new AtomicBoolean(false);

    public CallbackWrapper(MethodChannel.Result result) {
        this.result = result;
    }

    public void onSuccess() {
        if (replied.compareAndSet(false, true)) {
            result.success(null);
        }
    }

    public void invoke(Throwable th) {
        if (replied.compareAndSet(false, true)) {
            result.error(th.getClass().getSimpleName(), th.getMessage(), null);
        }
    }

    @Override
    public Object invoke(Object value, Continuation<Object> continuation) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }
}

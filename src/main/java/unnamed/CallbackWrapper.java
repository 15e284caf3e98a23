package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Answers a channel result exactly once: as a login-SDK callback (onSuccess replies null, onFailure
 * and onError reply an error with the SDK's code and message), and as a failure callback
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

    public void onFailure(int httpStatus, String message) {
        if (replied.compareAndSet(false, true)) {
            result.error(String.valueOf(httpStatus), message, null);
        }
    }

    public void onError(int errorCode, String message) {
        onFailure(errorCode, message);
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

package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.ExecutorsKt;

public final class DispatcherHolder {
    /** The main-thread dispatcher: blocks are posted to the main looper. */
    public static final TaskDispatcher value = new TaskDispatcher(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post));

    private DispatcherHolder() {
    }
}

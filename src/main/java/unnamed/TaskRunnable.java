package unnamed;

import android.graphics.Typeface;

import com.google.android.gms.tasks.TaskCompletionSource;

// A posted task, told apart by kind: 1 runs a Firebase Auth operation for `owner` into `completionSource`;
// 4 hands a loaded typeface to a font callback.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public TaskBridge owner;
    public AuthOperation operation;
    public TaskCompletionSource completionSource;
    public Object callback;
    public Object value;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    public TaskRunnable(Object callback, Object value, int kind, boolean unused) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((FontCallback) callback).onTypefaceRetrieved((Typeface) value);
                return;
            default:
                operation.run(completionSource);
        }
    }
}

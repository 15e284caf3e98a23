/*
 * Creates worker threads named "fonts-androidx" that drop to background priority before running
 * their task.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the font worker thread: named "fonts-androidx", background priority. */
public class FontThreadFactory implements ThreadFactory {
    public final String threadName = "fonts-androidx";
    public final int priority = Process.THREAD_PRIORITY_BACKGROUND;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // This is set from inside the new thread because the call changes the priority of the
            // thread that makes it.
            Process.setThreadPriority(priority);
            runnable.run();
        }, threadName);
    }
}

/*
 * Implements delayed resumption by scheduling continuation.resumeWith(Unit) on one single-thread
 * timer shared by every use of INSTANCE; getKey reports the interceptor key so it is found as that
 * context element.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

/** The default delay: resumes on one shared daemon timer thread. */
public final class DefaultDelay implements DelayDispatcher {
    public static final DefaultDelay INSTANCE = new DefaultDelay();
    /**
     * Daemon, so a pending delay does not keep the JVM running.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "DefaultDelay");
        t.setDaemon(true);
        return t;
    });

    @Override
    public Object getKey() {
        return InterceptorKey.INSTANCE;
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        timer.schedule(() -> continuation.resumeWith(Unit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
    }
}

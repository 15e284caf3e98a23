package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

/** The default delay: resumes on one shared daemon timer thread. */
public final class hu implements kv {
    public static final hu a = new hu();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "DefaultDelay");
        t.setDaemon(true);
        return t;
    });

    @Override
    public Object getKey() {
        return hs2.d;
    }

    @Override
    public void c(long timeMillis, ri continuation) {
        timer.schedule(() -> continuation.resumeWith(Unit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
    }
}

package unnamed;

import android.os.SystemClock;

/** A clock picked by kind: 16 wall time (System.currentTimeMillis), 15 uptime (SystemClock.elapsedRealtime). */
public final class IndexedProvider implements InstanceSupplier {
    public final int kind;

    public IndexedProvider(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        switch (kind) {
            case 16:
                return System.currentTimeMillis();
            default:
                return SystemClock.elapsedRealtime();
        }
    }

    @Override
    public Object get() {
        return this;
    }
}

package unnamed;

import android.os.SystemClock;

// A clock of the event store, told apart by index: 16 wall time, 15 time since boot (ms).
public class IndexedSupplier {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    public long getTime() {
        return index == 16 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}

package unnamed;

import android.util.LruCache;

/** Least-recently-used cache holding at most maxSize entries. */
public class MemoryCache extends LruCache<Object, Object> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}

/*
 * Immutable storage, batch, timeout, age and row-size limits, with DEFAULT as the preset built
 * here.
 */
package unnamed;

// Limits of the event store.
public final class ConfigDefaults {
    /**
     * Worked values: 10 * 1024 * 1024 = 10,485,760 bytes of storage, batches of 200, a 10,000 ms
     * wait, an age of 7 days = 604,800,000 ms, and 80 * 1024 = 81,920 bytes per row.
     */
    public static final ConfigDefaults DEFAULT = new ConfigDefaults(10L * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAgeMs;
    public final int maxBlobByteSizePerRow;

    public ConfigDefaults(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAgeMs, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAgeMs = eventCleanUpAgeMs;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}

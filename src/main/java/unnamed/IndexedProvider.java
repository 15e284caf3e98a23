package unnamed;

/** The event-store clock under the name PlatformMultiHandler uses: 16 wall time, 15 time since boot. */
public final class IndexedProvider extends IndexedSupplier {
    public IndexedProvider(int index) {
        super(index);
    }
}

// Stand-in for datatransport's GlobalMetrics: the metrics snapshot whose storageMetrics is encoded.
package unnamed;

public final class MetricsSnapshot {
    public final Object storageMetrics;

    public MetricsSnapshot(Object storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}

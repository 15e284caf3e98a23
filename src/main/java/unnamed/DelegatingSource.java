package unnamed;

import java.io.IOException;

/** A source that hands reads and close on to another source; subclasses add to read. */
public abstract class DelegatingSource implements UpstreamSource {
    public final UpstreamSource delegate;

    public DelegatingSource(UpstreamSource delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override
    public long read(SinkBuffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}

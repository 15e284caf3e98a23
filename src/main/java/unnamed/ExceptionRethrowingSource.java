/*
 * Wraps an upstream source so that reads pass straight through, but any IOException a read throws
 * is stored on the owning body before being rethrown. Other exceptions propagate without being
 * stored.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionRethrowingSource extends DelegatingSource {
    public final ExceptionCatchingBody owner;

    public ExceptionRethrowingSource(ExceptionCatchingBody owner, UpstreamSource delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final long read(SinkBuffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            // Remember an I/O failure on the owner, then pass it on unchanged
            if (e instanceof IOException) {
                owner.thrownException = (IOException) e;
            }
            throw e;
        }
    }
}

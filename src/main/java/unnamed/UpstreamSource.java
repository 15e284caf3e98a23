package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A source of bytes: read appends up to byteCount bytes to the sink and returns their count, or -1 at the end. */
public interface UpstreamSource extends Closeable {
    long read(SinkBuffer sink, long byteCount) throws IOException;
}

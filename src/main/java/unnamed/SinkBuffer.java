package unnamed;

import java.io.ByteArrayOutputStream;

/** The growable byte buffer that sources read into (write, size, toByteArray). */
public final class SinkBuffer extends ByteArrayOutputStream {
}

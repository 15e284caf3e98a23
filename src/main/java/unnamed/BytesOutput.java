package unnamed;

import java.io.ByteArrayOutputStream;

/** ByteString.Output: collects bytes; toProtoBytes() returns them. */
public class BytesOutput extends ByteArrayOutputStream {
    public CopiedBytes toProtoBytes() {
        return new CopiedBytes(toByteArray());
    }
}

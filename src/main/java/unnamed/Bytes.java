package unnamed;

import java.util.Arrays;

/** ByteString as the Tink protos name it. */
public class Bytes extends ProtoBytes {
    public Bytes(byte[] bytes) {
        super(bytes);
    }

    public static LiteralBytes copyFrom(byte[] data, int offset, int length) {
        return new CopiedBytes(Arrays.copyOfRange(data, offset, offset + length));
    }
}

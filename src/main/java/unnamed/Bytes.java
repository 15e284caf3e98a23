package unnamed;

import java.util.Arrays;

/** ByteString as the Tink protos name it. */
public class Bytes extends ah {
    public Bytes(byte[] bytes) {
        super(bytes);
    }

    public static LiteralBytes copyFrom(byte[] data, int offset, int length) {
        return new d01(Arrays.copyOfRange(data, offset, offset + length));
    }
}

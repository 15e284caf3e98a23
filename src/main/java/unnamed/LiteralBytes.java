package unnamed;

/** A ByteString backed by one array. */
public class LiteralBytes extends Bytes {
    public LiteralBytes(byte[] bytes) {
        super(bytes);
    }
}

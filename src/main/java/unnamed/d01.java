package unnamed;

/** The ByteString that readBytes and ByteString.Output produce. */
public class d01 extends LiteralBytes {
    public d01(byte[] bytes) {
        super(bytes);
    }
}

package unnamed;

/** The ProtoBytes that readBytes and BytesOutput produce. */
public class CopiedBytes extends LiteralBytes {
    public CopiedBytes(byte[] bytes) {
        super(bytes);
    }
}

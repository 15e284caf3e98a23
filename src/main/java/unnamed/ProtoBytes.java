package unnamed;

/** Protobuf ByteString: an immutable flat byte string. */
public class ProtoBytes extends ByteSequence {
    public static final ProtoBytes EMPTY = new CopiedBytes(new byte[0]);

    public ProtoBytes(byte[] bytes) {
        super(bytes);
    }

    public byte[] toByteArray() {
        return toBytes();
    }
}

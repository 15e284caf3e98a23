package unnamed;

/** Protobuf ByteString: an immutable flat byte string. */
public class ah extends ByteSequence {
    public static final ah a = new d01(new byte[0]);

    public ah(byte[] bytes) {
        super(bytes);
    }

    public byte[] toByteArray() {
        return toBytes();
    }
}

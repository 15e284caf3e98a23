package unnamed;

/** A value in serialized form: its TypeKind and its bytes. */
public final class SerializedForm {
    public final TypeKind kind;
    public final byte[] bytes;

    public SerializedForm(TypeKind kind, byte[] bytes) {
        this.kind = kind;
        this.bytes = bytes.clone();
    }

    /** A copy of the bytes; throws when this form is not of the expected kind. */
    public byte[] bytesOf(TypeKind expected) {
        if (kind != expected) {
            throw new IllegalArgumentException("expected kind " + expected.kind + ", got " + kind.kind);
        }
        return bytes.clone();
    }
}

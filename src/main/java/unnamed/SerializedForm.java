package unnamed;

import java.util.Arrays;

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

    @Override
    public boolean equals(Object other) {
        return other instanceof SerializedForm && ((SerializedForm) other).kind == kind
                && Arrays.equals(((SerializedForm) other).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return kind.kind * 31 + Arrays.hashCode(bytes);
    }
}

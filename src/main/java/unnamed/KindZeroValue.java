package unnamed;

/** The value of kind ZERO, parsed from its SerializedForm. */
public final class KindZeroValue {
    public final byte[] bytes;

    public KindZeroValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.ZERO);
    }
}

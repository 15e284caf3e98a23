package unnamed;

/** The value of kind FIVE, parsed from its SerializedForm. */
public final class KindFiveValue {
    public final byte[] bytes;

    public KindFiveValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.FIVE);
    }
}

package unnamed;

/** The value of kind TWO, parsed from its SerializedForm. */
public final class KindTwoValue {
    public final byte[] bytes;

    public KindTwoValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.TWO);
    }
}

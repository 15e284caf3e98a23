package unnamed;

/** The value of kind ONE, parsed from its SerializedForm. */
public final class KindOneValue {
    public final byte[] bytes;

    public KindOneValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.ONE);
    }
}

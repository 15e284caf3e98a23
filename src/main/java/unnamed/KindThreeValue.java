package unnamed;

/** The value of kind THREE, parsed from its SerializedForm. */
public final class KindThreeValue {
    public final byte[] bytes;

    public KindThreeValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.THREE);
    }
}

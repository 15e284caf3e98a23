package unnamed;

import java.util.Arrays;

/** The value of kind THREE, parsed from its SerializedForm. */
public final class KindThreeValue {
    public final byte[] bytes;

    public KindThreeValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.THREE);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KindThreeValue && Arrays.equals(((KindThreeValue) other).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

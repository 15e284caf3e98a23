package unnamed;

import java.util.Arrays;

/** The value of kind FIVE, parsed from its SerializedForm. */
public final class KindFiveValue {
    public final byte[] bytes;

    public KindFiveValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.FIVE);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KindFiveValue && Arrays.equals(((KindFiveValue) other).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

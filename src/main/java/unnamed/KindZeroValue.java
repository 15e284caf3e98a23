package unnamed;

import java.util.Arrays;

/** The value of kind ZERO, parsed from its SerializedForm. */
public final class KindZeroValue {
    public final byte[] bytes;

    public KindZeroValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.ZERO);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KindZeroValue && Arrays.equals(((KindZeroValue) other).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

package unnamed;

import java.util.Arrays;

/** The value of kind ONE, parsed from its SerializedForm. */
public final class KindOneValue {
    public final byte[] bytes;

    public KindOneValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.ONE);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KindOneValue && Arrays.equals(((KindOneValue) other).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

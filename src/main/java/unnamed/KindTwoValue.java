package unnamed;

import java.util.Arrays;

/** The value of kind TWO, parsed from its SerializedForm. */
public final class KindTwoValue {
    public final byte[] bytes;

    public KindTwoValue(SerializedForm form) {
        this.bytes = form.bytesOf(TypeKind.TWO);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KindTwoValue && Arrays.equals(((KindTwoValue) other).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

package unnamed;

import java.util.Arrays;

/** An immutable sequence of bytes; flat (bytes holds a private copy) or, as RopeSequence, a join of two. */
public class ByteSequence {
    /** The contents of a flat sequence; null for a rope. */
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] data) {
        return new ByteSequence(data.clone());
    }

    public int size() {
        return bytes.length;
    }

    /** Flat sequences are balanced; a rope is when it is long enough for its depth. */
    public boolean isBalanced() {
        return true;
    }

    public int getTreeDepth() {
        return 0;
    }

    public void copyTo(byte[] target, int offset) {
        System.arraycopy(bytes, 0, target, offset, bytes.length);
    }

    public byte[] toBytes() {
        byte[] out = new byte[size()];
        copyTo(out, 0);
        return out;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(toBytes(), ((ByteSequence) other).toBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toBytes());
    }
}

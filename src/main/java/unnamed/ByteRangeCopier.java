package unnamed;

/** Copies size bytes of bytes from offset into a new array. */
public interface ByteRangeCopier {
    byte[] copyRange(byte[] bytes, int offset, int size);
}

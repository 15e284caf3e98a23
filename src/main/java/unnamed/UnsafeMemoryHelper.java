/*
 * Reads and writes single bytes through sun.misc.Unsafe by loading the aligned 4-byte int that
 * holds the byte and shifting it in or out of place. The Fast methods treat that int as big-endian
 * and the Slow methods treat it as little-endian. The static initializer must obtain Unsafe
 * reflectively before any access works.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte access through the aligned int that holds the byte. Fast = big-endian layout (used when
 * useFastPath, the platform being big-endian), Slow = little-endian.
 */
public final class UnsafeMemoryHelper {
    public static final boolean useFastPath = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static int shift(long offset, boolean bigEndian) {
        // Example: in little-endian order, offset 5 gives (5&3)<<3 = 8, so the byte is bits 8-15.
        // In big-endian order the low two bits are inverted first, so offset 5 gives (~5&3)<<3 =
        // 2<<3 = 16.
        return (int) ((bigEndian ? ~offset : offset) & 3) << 3;
    }

    private static byte getByte(Object target, long offset, boolean bigEndian) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift(offset, bigEndian));
    }

    private static void putByte(Object target, long offset, byte value, boolean bigEndian) {
        int shift = shift(offset, bigEndian);
        int word = UNSAFE.getInt(target, offset & ~3L);
        // Clears the byte's eight bits in the word and ORs in the value masked to 0-255, so the
        // sign extension of a negative byte cannot spill into neighbouring bytes.
        UNSAFE.putInt(target, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static boolean getBooleanFast(long offset, Object target) {
        return getByte(target, offset, true) != 0;
    }

    public static boolean getBooleanSlow(long offset, Object target) {
        return getByte(target, offset, false) != 0;
    }

    public static void putByteFast(Object target, long offset, byte value) {
        putByte(target, offset, value, true);
    }

    public static void putByteSlow(Object target, long offset, byte value) {
        putByte(target, offset, value, false);
    }
}

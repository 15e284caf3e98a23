/*
 * Reads and writes fields of objects at raw memory offsets through sun.misc.Unsafe. Long and int
 * access is done here. Subclasses supply the boolean, byte, float and double access, and report
 * whether Unsafe array access is available.
 */
package unnamed;

import sun.misc.Unsafe;

/** Field access through Unsafe; get takes (offset, object), put takes (object, offset, value). */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Swaps the arguments into Unsafe's own order, which is object then offset. The offset must
     * belong to a long field of target's class.
     */
    public final long getLong(long offset, Object target) {
        return unsafe.getLong(target, offset);
    }

    public final int getInt(long offset, Object target) {
        return unsafe.getInt(target, offset);
    }

    /**
     * A plain write, not a volatile one, so it gives no ordering guarantee toward other threads.
     */
    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    public final void putInt(Object target, long offset, int value) {
        unsafe.putInt(target, offset, value);
    }

    public abstract boolean getBoolean(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    /**
     * Tells callers whether the array accessors can be used on this runtime.
     */
    public abstract boolean hasUnsafeArrayAccess();

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);
}

/*
 * A MemoryAccessor over sun.misc.Unsafe whose overrides do the same thing for every kind, since
 * both branches of each switch are identical. Booleans are stored as a single byte, 1 for true and
 * 0 for false, through UnsafeMemoryHelper, which takes its fast or slow path from its static
 * useFastPath flag on every call. Floats and doubles go through the int and long accessors as
 * their IEEE 754 bit patterns. Getters take the offset before the object, while putters take the
 * object first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    /**
     * Stored but not used to choose behaviour in any override shown here.
     */
    public final int kind;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.kind = i;
    }

    @Override // unnamed.MemoryAccessor
    public final boolean getBoolean(long j, Object obj) {
        switch (this.kind) {
            case 0:
                return UnsafeMemoryHelper.useFastPath ? UnsafeMemoryHelper.getBooleanFast(j, obj) : UnsafeMemoryHelper.getBooleanSlow(j, obj);
            default:
                return UnsafeMemoryHelper.useFastPath ? UnsafeMemoryHelper.getBooleanFast(j, obj) : UnsafeMemoryHelper.getBooleanSlow(j, obj);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final double getDouble(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // Reinterprets the stored 64 bits without rounding. Example: the long
                // 4607182418800017408 reads back as 1.0.
                return Double.longBitsToDouble(getLong(j, obj));
            default:
                return Double.longBitsToDouble(getLong(j, obj));
        }
    }

    @Override // unnamed.MemoryAccessor
    public final float getFloat(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // Example: the int 1065353216 (0x3F800000) reads back as 1.0f.
                return Float.intBitsToFloat(getInt(j, obj));
            default:
                return Float.intBitsToFloat(getInt(j, obj));
        }
    }

    @Override // unnamed.MemoryAccessor
    public final boolean hasUnsafeArrayAccess() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.kind) {
            case 0:
                if (UnsafeMemoryHelper.useFastPath) {
                    // Writes exactly one byte, so getBoolean must read the same single byte at
                    // that offset.
                    UnsafeMemoryHelper.putByteFast(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                if (UnsafeMemoryHelper.useFastPath) {
                    UnsafeMemoryHelper.putByteFast(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putByte(Object obj, long j, byte b) {
        switch (this.kind) {
            case 0:
                if (UnsafeMemoryHelper.useFastPath) {
                    UnsafeMemoryHelper.putByteFast(obj, j, b);
                    return;
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, b);
                    return;
                }
            default:
                if (UnsafeMemoryHelper.useFastPath) {
                    UnsafeMemoryHelper.putByteFast(obj, j, b);
                    return;
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, b);
                    return;
                }
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putDouble(Object obj, long j, double d) {
        switch (this.kind) {
            case 0:
                // doubleToLongBits collapses every NaN to one canonical bit pattern, so a NaN
                // payload does not survive a put followed by getDouble.
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putFloat(Object obj, long j, float f) {
        switch (this.kind) {
            case 0:
                // floatToIntBits likewise canonicalizes NaN; other floats round-trip exactly
                // through getFloat.
                putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }
}

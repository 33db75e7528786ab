/*
 * Reads and writes primitive values at raw offsets within an object through a sun.misc.Unsafe
 * handle given to the superclass. Doubles and floats travel as their bit patterns through the long
 * and int accessors. Booleans and bytes go to UnsafeUtil helpers chosen by the platform byte
 * order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends UnsafeAccessorBase {

    public UnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        return Double.longBitsToDouble(getLong(obj, offset));
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        return Float.intBitsToFloat(getInt(obj, offset));
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putBooleanBigEndian(obj, offset, value);
        } else {
            UnsafeUtil.putBooleanLittleEndian(obj, offset, value);
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(obj, offset, value);
        } else {
            UnsafeUtil.putByteLittleEndian(obj, offset, value);
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        // doubleToLongBits collapses every NaN to one canonical bit pattern, so a NaN payload is
        // not kept; 1.0 is stored as 0x3FF0000000000000.
        putLong(obj, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        putInt(obj, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        // Uses the same byte-order choice as putBoolean, so a read goes through the matching
        // helper for how the value was written.
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            return UnsafeUtil.getBooleanBigEndian(obj, offset);
        }
        return UnsafeUtil.getBooleanLittleEndian(obj, offset);
    }
}

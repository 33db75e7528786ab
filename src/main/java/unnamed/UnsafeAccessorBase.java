/*
 * Base for accessors that read and write fields at raw offsets through a held Unsafe. Int and long
 * access is final and passes straight through. The boolean, byte, float and double operations are
 * abstract, so each subclass decides how they are done.
 */
package unnamed;

import sun.misc.Unsafe;

/** Field access through sun.misc.Unsafe; subclasses add the types whose layout differs. */
public abstract class UnsafeAccessorBase {
    /**
     * Every final method goes through this reference, so it must be non-null before any access.
     */
    public final Unsafe unsafe;

    public UnsafeAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getInt(Object obj, long offset) {
        return unsafe.getInt(obj, offset);
    }

    public final void putInt(Object obj, long offset, int value) {
        unsafe.putInt(obj, offset, value);
    }

    public final long getLong(Object obj, long offset) {
        return unsafe.getLong(obj, offset);
    }

    public final void putLong(Object obj, long offset, long value) {
        unsafe.putLong(obj, offset, value);
    }

    public abstract double getDouble(Object obj, long offset);

    public abstract float getFloat(Object obj, long offset);

    public abstract boolean getBoolean(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);
}

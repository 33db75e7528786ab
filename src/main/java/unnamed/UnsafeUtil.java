/*
 * Gets the Unsafe instance once, by reflection, when the class loads, and offers object-field
 * access and byte-level access at raw offsets. Byte and boolean writes read the aligned 4-byte int
 * that holds the offset, replace one byte and write the whole int back. The endian variants fix
 * which end of that int the byte sits at.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/** Direct memory access through sun.misc.Unsafe: single booleans and bytes inside aligned words. */
public final class UnsafeUtil {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    public static Unsafe loadUnsafe() {
        try {
            // theUnsafe is a private static field, so it is read by reflection after
            // setAccessible, with a null target because the field is static.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    /** The bit shift of the byte at offset within its aligned int; its place depends on byte order. */
    public static int shift(long offset, boolean bigEndian) {
        // offset & 3 is the byte's index inside its word, and in big-endian order index 0 is the
        // highest byte. For example, offset 5 gives index 1, which is shift 16 in big-endian order
        // and shift 8 in little-endian order.
        int index = (int) (offset & 3);
        return (bigEndian ? 3 - index : index) * 8;
    }

    public static byte getByte(Object target, long offset, boolean bigEndian) {
        // Masks the offset down to a multiple of 4 to read the int that holds it, shifts the
        // wanted byte to the bottom and lets the cast drop the rest.
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift(offset, bigEndian));
    }

    public static void putByte(Object target, long offset, byte value, boolean bigEndian) {
        long word = offset & ~3L;
        int shift = shift(offset, bigEndian);
        int old = UNSAFE.getInt(target, word);
        // Clears the target byte's eight bits and then ORs in the new value. Masking with 0xFF
        // keeps a negative byte's sign extension from spilling into the other three bytes.
        UNSAFE.putInt(target, word, (old & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }


    public static boolean getBooleanBigEndian(Object target, long offset) {
        return getByte(target, offset, true) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return getByte(target, offset, false) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, true);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, false);
    }

    public static void putBooleanBigEndian(Object target, long offset, boolean value) {
        putByte(target, offset, (byte) (value ? 1 : 0), true);
    }

    public static void putBooleanLittleEndian(Object target, long offset, boolean value) {
        putByte(target, offset, (byte) (value ? 1 : 0), false);
    }
}

/*
 * Reads and writes boolean, float and double values at raw offsets of an object through
 * sun.misc.Unsafe. Both switch branches in every method do the same thing, so the mode byte
 * changes no result. Booleans go through UnsafeSupport helpers picked by its bigEndian flag, while
 * floats and doubles are moved as their raw int or long bits.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeBooleanFloatDoubleAccess extends UnsafeMemoryAccessor {
	public final byte mode;

	public UnsafeBooleanFloatDoubleAccess(Unsafe unsafe, byte mode) {
		super(unsafe);
		this.mode = mode;
	}

	/**
	 * Getters take the offset before the object while putters take the object first, so argument
	 * order differs between reads and writes.
	 */
	@Override
	public final boolean getBoolean(long position, Object obj) {
		switch (mode) {
		case 0:
			return UnsafeSupport.bigEndian ? UnsafeSupport.getBooleanBigEndian(position, obj)
					: UnsafeSupport.getBooleanLittleEndian(position, obj);

		default:
			return UnsafeSupport.bigEndian ? UnsafeSupport.getBooleanBigEndian(position, obj)
					: UnsafeSupport.getBooleanLittleEndian(position, obj);
		}
	}

	@Override
	public final void putBoolean(Object obj, long position, boolean value) {
		switch (mode) {
		case 0:
			if (UnsafeSupport.bigEndian) {
				UnsafeSupport.putBooleanBigEndian(obj, position, value);
			} else {
				UnsafeSupport.putBooleanLittleEndian(obj, position, value);
			}
			break;

		default:
			if (UnsafeSupport.bigEndian) {
				UnsafeSupport.putBooleanBigEndian(obj, position, value);
			} else {
				UnsafeSupport.putBooleanLittleEndian(obj, position, value);
			}
			break;
		}
	}

	@Override
	public final float getFloat(long position, Object obj) {
		switch (mode) {
		case 0:
			return Float.intBitsToFloat(unsafe.getInt(obj, position));

		default:
			return Float.intBitsToFloat(unsafe.getInt(obj, position));
		}
	}

	@Override
	public final void putFloat(Object obj, long position, float value) {
		switch (mode) {
		case 0:
			// floatToIntBits folds every NaN into one canonical bit pattern, so a NaN written here
			// may not read back with the same bits.
			unsafe.putInt(obj, position, Float.floatToIntBits(value));
			break;

		default:
			unsafe.putInt(obj, position, Float.floatToIntBits(value));
			break;
		}
	}

	@Override
	public final double getDouble(long position, Object obj) {
		switch (mode) {
		case 0:
			return Double.longBitsToDouble(unsafe.getLong(obj, position));

		default:
			return Double.longBitsToDouble(unsafe.getLong(obj, position));
		}
	}

	@Override
	public final void putDouble(Object obj, long position, double value) {
		switch (mode) {
		case 0:
			unsafe.putLong(obj, position, Double.doubleToLongBits(value));
			break;

		default:
			unsafe.putLong(obj, position, Double.doubleToLongBits(value));
			break;
		}
	}
}

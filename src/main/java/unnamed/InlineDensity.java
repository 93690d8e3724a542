/*
 * Packs two floats into one long, the first in the high 32 bits and the second in the low 32, and
 * formats a packed value as density and fontScale. UNSET packs two NaNs.
 */
package unnamed;

public abstract class InlineDensity {
	public static final int DEFAULT_FLAGS = 0;
	public static final long UNSET = pack(Float.NaN, Float.NaN);

	public static long pack(float v, float v1) {
		// The mask keeps the second float's bits from sign-extending over the high half. For
		// example, pack(2.0F, 1.0F) gives 0x400000003F800000.
		return (long)Float.floatToRawIntBits(v) << 32
				| (long)Float.floatToRawIntBits(v1) & 4294967295L;
	}

	public static String describe(long packed) {
		return HashUtils.join(
				"InlineDensity(density=", Float.intBitsToFloat((int)(packed >> 32)), ", fontScale=", Float.intBitsToFloat((int)(packed & 4294967295L)), ")"
		);
	}
}

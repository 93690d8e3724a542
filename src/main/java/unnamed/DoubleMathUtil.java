/*
 * Static helpers on doubles: an integer test, a power-of-two test and a base-2 logarithm, each
 * reading bits through CoroutineLauncher. log2 always rounds up because its mode is fixed to
 * CEILING, and it relies on isPowerOfTwo to leave exact powers unrounded.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtil {

	public static final int ZERO;

	static {
		ZERO = 0;
		Math.log(2.0);
	}

	public static boolean isMathematicalInteger(final double d) {
		boolean result;
		// Zero counts as an integer; any other finite value is integral when 52 minus the trailing
		// zero count does not exceed Math.getExponent.
		if (!CoroutineLauncher.isFinite(d) || (d != 0.0 && 52 - Long.numberOfTrailingZeros(CoroutineLauncher.doubleToRawBits(d)) > Math.getExponent(d))) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	public static boolean isPowerOfTwo(final double n) {
		boolean result = false;
		if (n > 0.0 && CoroutineLauncher.isFinite(n)) {
			final long doubleToRawBits = CoroutineLauncher.doubleToRawBits(n);
			if ((doubleToRawBits & doubleToRawBits - 1L) == 0L) {
				result = true;
			}
		}
		return result;
	}

	public static int log2(final double n) {
		final RoundingMode mode = RoundingMode.CEILING;
		boolean roundUp = false;
		// Zero, negatives, NaN and infinities fail this check before any exponent is read.
		AssertUtil.checkArgumentMessage(n > 0.0 && CoroutineLauncher.isFinite(n), "x must be positive and finite");
		final int exponent = Math.getExponent(n);
		if (Math.getExponent(n) >= -1022) {
			switch (mode) {
				case UNNECESSARY: {
					RoundingCheck.checkExact(isPowerOfTwo(n));
					break;
				}
				case FLOOR: {
					break;
				}
				case CEILING: {
					// For 5.0, Math.getExponent is 2 and 5.0 is not a power of two, so the result
					// is 3.
					roundUp = !isPowerOfTwo(n);
					break;
				}
				case DOWN: {
					if (exponent < 0) {
						roundUp = true;
					}
					roundUp &= !isPowerOfTwo(n);
					break;
				}
				case UP: {
					if (exponent >= 0) {
						roundUp = true;
					}
					roundUp &= !isPowerOfTwo(n);
					break;
				}
				case HALF_EVEN:
				case HALF_UP:
				case HALF_DOWN: {
					// Keeps the mantissa under a zero exponent, giving a value in [1, 2); a square
					// above 2 means it exceeds √2 and rounds up.
					final double longBitsToDouble = Double.longBitsToDouble(Double.doubleToRawLongBits(n) & 0xFFFFFFFFFFFFFL | 0x3FF0000000000000L);
					if (longBitsToDouble * longBitsToDouble > 2.0) {
						roundUp = true;
					}
					break;
				}
				default: {
					throw new AssertionError();
				}
			}
			return roundUp ? exponent + 1 : exponent;
		}
		// Subnormal values are scaled up by 2^52 first, then the exponent is corrected.
		return log2(n * 4.503599627370496E15) - 52;
	}
}

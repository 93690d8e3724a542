/*
 * A single shared media type whose toString, equals and hashCode treat every SportsClip as the
 * same value.
 */
package unnamed;

public final class SportsClip extends MediaType {
	public static final SportsClip INSTANCE = new SportsClip();

	@Override
	public final String toString() {
		return "SportsClip";
	}

	@Override
	public final int hashCode() {
		// A constant hash stays consistent with equals, which is true for any two SportsClip
		// instances.
		return 1940168587;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof SportsClip)) {
				return false;
			}
		}

		return true;
	}
}

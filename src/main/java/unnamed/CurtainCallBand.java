package unnamed;

import net.cj.cjhv.gs.tving.R;

/**
 * The curtain call band type
 */
public final class CurtainCallBand extends PlayerControlItem {

	/** Singleton instance of the band */
	public static final CurtainCallBand INSTANCE = new CurtainCallBand(R.drawable.ic_sparkle, R.string.curtaincall_band_title, 28);

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public final boolean equals(Object obj) {
		// Any CurtainCallBand equals any other, matching the constant hash code below.
		if (this == obj) return true;
		if (!(obj instanceof CurtainCallBand)) return false;
		return true;
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		return 181657245;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public final String toString() {
		return "CurtainCall";
	}

	public CurtainCallBand(int icon, int title, int index) {
		super(icon, title, index);
	}
}

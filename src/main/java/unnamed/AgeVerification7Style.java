/*
 * Holds one shared age-badge style built from a fixed int, a title string resource and a color
 * from ChannelCards.colorOf. Any two instances compare equal, share one constant hash code and
 * print as "Age7", whatever the constructor was given.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class AgeVerification7Style extends AgeBadgeStyle {
    public static final AgeVerification7Style INSTANCE = new AgeVerification7Style(2131231199, R.string.shorts_age_verification_title_7, ChannelCards.colorOf(4280887593L));

    public AgeVerification7Style(int i, int i2, long j) {
        super(i, i2, j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgeVerification7Style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2138023823;
    }

    @Override
    public final String toString() {
        return "Age7";
    }
}

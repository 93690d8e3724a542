/*
 * Defines the age-12 rating as one shared instance, built from a drawable id, a title string and a
 * packed colour handed to AgeRating. Equality depends on the type alone, so every Age12Rating
 * counts as equal.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class Age12Rating extends AgeRating {
    public static final Age12Rating AGE_12 = new Age12Rating(2131231196, R.string.shorts_age_verification_title_12, ChannelCards.packedToColor(4280951304L));

    @Override
    public final boolean equals(Object object) {
        // The instanceof check alone settles equality because the class adds no fields of its own;
        // hashCode returns a constant so that it stays consistent with this.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Age12Rating)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1854229209;
    }

    @Override
    public final String toString() {
        return "Age12";
    }

    public Age12Rating(int n, int n2, long l) {
        super(n, n2, l);
    }
}

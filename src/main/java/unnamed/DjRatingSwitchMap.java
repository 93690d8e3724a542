/*
 * Builds a static int table sized to ThumbsRating's constant count, filling slots 0 to 2 with case
 * numbers 1 to 3.
 */
package unnamed;

/**
 * Lookup for switches over ThumbsRating.
 */
public abstract class DjRatingSwitchMap {
    public static final int[] $SwitchMap$unnamed$RatingType;

    // Maps enum ordinals to switch case indexes.
    static {
        int[] is = new int[ThumbsRating.values().length];
        // Each write is guarded, so a NoSuchFieldError leaves that slot at 0, which matches no
        // case, instead of failing class setup.
        try {
            ThumbsRating type = ThumbsRating.THUMBS_DOWN;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ThumbsRating type = ThumbsRating.THUMBS_DOWN;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ThumbsRating type = ThumbsRating.THUMBS_DOWN;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RatingType = is;
    }
}

/*
 * Singleton style that resolves its four values from the current theme's color set during
 * composition. Each getter opens a replace group with its own fixed key, reads
 * SharedConfig.colors, and closes the group. Min maps to textPrimary, max to textDisabled,
 * preferred to accent and intrinsic to background.
 */
package unnamed;
import androidx.compose.runtime.Composer;

/**
 * Each size getter actually returns a color taken from the theme's ThemeColors.
 */
public final class NormalStyle extends Measurer {
    /**
     * This is the shared instance. Every NormalStyle equals every other, has a constant hash and
     * prints as Normal.
     */
    public static final NormalStyle INSTANCE = new NormalStyle(true);

    public NormalStyle(boolean z) {
        super(z);
    }

    @Override
    public final long getMinSize(Composer composer) {
        // Group keys must stay distinct per getter so Compose can match each group across
        // recompositions.
        composer.startReplaceGroup(2091082658);
        long color = composer.consume(SharedConfig.colors).textPrimary;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long getMaxSize(Composer composer) {
        composer.startReplaceGroup(558603490);
        long color = composer.consume(SharedConfig.colors).textDisabled;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long getPreferredSize(Composer composer) {
        composer.startReplaceGroup(-535947646);
        long color = composer.consume(SharedConfig.colors).accent;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long getIntrinsicSize(Composer composer) {
        composer.startReplaceGroup(-2066541470);
        long color = composer.consume(SharedConfig.colors).background;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof NormalStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1904631427;
    }

    @Override
    public final String toString() {
        return "Normal";
    }
}

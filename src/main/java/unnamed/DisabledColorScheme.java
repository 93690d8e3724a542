/*
 * Each of the four color getters reads the current ThemeColors from the composer and returns one
 * long color. equals accepts any DisabledColorScheme whatever flag it was built with, so every
 * instance compares equal, and toString matches the Disabled name. A single shared instance,
 * DISABLED, is built with false as the StateColorScheme flag.
 */
package unnamed;
import androidx.compose.runtime.Composer;

/**
 * Stateless scheme whose colors all come from the disabled fields of the ThemeColors read from
 * SharedConfig.config.
 */
public final class DisabledColorScheme extends StateColorScheme {

    /**
     * A shared instance. The constructor is public, so other instances can exist, but they still
     * compare equal to this one.
     */
    public static final DisabledColorScheme DISABLED;

    static {
        DISABLED = new DisabledColorScheme(false);
    }

    @Override
    public final long containerColor(Composer composer) {
        // Each getter puts its lookup between composer.f0 with its own constant and
        // composer.endReplaceGroup(). Keep both calls when editing.
        composer.f0(-1487477395);
        long color = ((ThemeColors) composer.j(SharedConfig.config)).disabledContainer;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long contentColor(Composer composer) {
        composer.f0(-1026175315);
        long color = ((ThemeColors) composer.j(SharedConfig.config)).disabledContent;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long borderColor(Composer composer) {
        composer.f0(-622829491);
        long color = ((ThemeColors) composer.j(SharedConfig.config)).disabledBorder;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long iconColor(Composer composer) {
        composer.f0(1650288173);
        long color = ((ThemeColors) composer.j(SharedConfig.config)).disabledIcon;
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisabledColorScheme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, which matches equals treating all instances as equal.
        return -565975784;
    }

    @Override
    public final String toString() {
        return "Disabled";
    }

    /**
     * The flag is passed unchanged to StateColorScheme and plays no part in equals or hashCode.
     */
    public DisabledColorScheme(boolean z) {
        super(z);
    }
}

/*
 * Checks gradient arguments. Without stops at least two colors are needed; with stops the counts
 * must match exactly. Example: three colors and two stops throws IllegalArgumentException.
 */
package unnamed;

import java.util.List;

public abstract class GradientValidator {
    public static final void validateColorStops(List colors, List colorStops) {
        if (colorStops == null ? colors.size() < 2 : colors.size() != colorStops.size()) {
            String message = colorStops == null ? "colors must have length of at least 2 if colorStops is omitted." : "colors and colorStops arguments must have equal length.";
            throw new IllegalArgumentException(message);
        }
    }
}

/*
 * Shared style defaults: a tint, a padding, and a factory that builds a gradient style from theme
 * colors read from the composition. In defaultGradient, bits 0, 1 and 2 of i choose the theme's
 * gradient start, gradient end and primary color in place of the matching arguments. The text and
 * outline colors always come from the theme.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public abstract class DefaultStyles {
    public static final TintSpec defaultTint = DpUtils.defaultTint;
    public static final Padding defaultSpacing = ComposeWidgets.defaultPadding(2, 12.0f);

    public static GradientStyle defaultGradient(long startColor, long endColor, long indicatorColor, Composer composer, int i) {
        long j;
        long j2;
        long j3;
        // Example: i = 5 (bits 0 and 2) takes the theme's start and primary colors but keeps the
        // endColor argument.
        if ((i & 1) != 0) {
            j = ((ThemeColors) composer.consume(SharedConfig.config)).gradientStartColor;
        } else {
            j = startColor;
        }
        long j4 = j;
        if ((i & 2) != 0) {
            j2 = ((ThemeColors) composer.consume(SharedConfig.config)).gradientEndColor;
        } else {
            j2 = endColor;
        }
        long j5 = j2;
        if ((i & 4) != 0) {
            j3 = ((ThemeColors) composer.consume(SharedConfig.config)).primaryColor;
        } else {
            j3 = indicatorColor;
        }
        long j6 = ((ThemeColors) composer.consume(SharedConfig.config)).textColor;
        long j7 = ((ThemeColors) composer.consume(SharedConfig.config)).outlineColor;
        return new GradientStyle(ReportWithTypeRepository.toImmutableList(CollectionIndexUtils.listOf(new Color2[]{new Color2(j4), new Color2(j5)})), new TextColorSpec(j6), j3, j7);
    }
}

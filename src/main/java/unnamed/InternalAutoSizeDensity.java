/*
 * Density wrapper for auto-sized text. Density and font scale come from the state's own density,
 * and Em sizes are resolved against the style's font size. layoutText lays text out at a trial
 * font size, records the result in lastLayout and then restores the original style.
 */
package unnamed;

import java.util.Objects;

public final class InternalAutoSizeDensity implements ScreenDensity {
    public TextLayoutLines lastLayout;
    public final AutoSizeTextState state;

    public InternalAutoSizeDensity(AutoSizeTextState autoSizeTextState) {
        this.state = autoSizeTextState;
    }

    @Override
    public final float toPx(long j) {
        // Em values need an absolute font size. With a style font size of 16sp and j = 1.5em, the
        // result is toPx(16sp) × 1.5. A style font size that is itself Em or unset reports an
        // error and yields 0.
        if (TextUnitUtils.isEm(j)) {
            AutoSizeTextState autoSizeState = this.state;
            if (!TextUnitUtils.isEm(autoSizeState.style.spanStyle.fontSize)) {
                if (!TextUnitUtils.equalsPacked(autoSizeState.style.spanStyle.fontSize, TextUnitUtils.UNSPECIFIED)) {
                    return toPx(autoSizeState.style.spanStyle.fontSize) * TextUnitUtils.getValue(j);
                }
                CoroutineErrors.reportError("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
                return 0.0f;
            }
            CoroutineErrors.reportError("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
            return 0.0f;
        }
        // Non-Em values are converted to Dp first and then multiplied by the density.
        float dp = toDp(j);
        float density = getDensity();
        return density * dp;
    }

    @Override
    public final float getDensity() {
        ScreenDensity density = this.state.density;
        return density.getDensity();
    }

    @Override
    public final float getFontScale() {
        ScreenDensity density = this.state.density;
        return density.getFontScale();
    }

    public final TextLayoutLines layoutText(long j, long j2) {
        AutoSizeTextState autoSizeState = this.state;
        TextStyle2 textStyle2 = autoSizeState.style;
        // An Em candidate size is turned into an absolute one, using the current style font size,
        // before it is compared with that size.
        if (TextUnitUtils.isEm(j2)) {
            j2 = AutoSizeUnits.resolveEm(autoSizeState.style.spanStyle.fontSize, j2);
        }
        // Lay out with the candidate font size, then put the original style back.
        if (!TextUnitUtils.equalsPacked(j2, autoSizeState.style.spanStyle.fontSize)) {
            autoSizeState.setStyle(TextStyle2.copy$default(autoSizeState.style, 0L, j2, null, null, 0L, null, 0, 0L, null, null, 0, 16777213));
        }
        // The constraints are adjusted only when more than one line is allowed. Single-line text
        // is laid out with the constraints as given.
        if (autoSizeState.maxLines > 1) {
            TextLayoutDirection layoutDirection = autoSizeState.layoutDirection;
            Objects.requireNonNull(layoutDirection);
            j = autoSizeState.adjustConstraints(j, layoutDirection);
        }
        TextLayoutDirection layoutDirection2 = autoSizeState.layoutDirection;
        Objects.requireNonNull(layoutDirection2);
        LineHelper lineHelper = autoSizeState.createLineHelper(j, layoutDirection2);
        TextLayoutDirection layoutDirection3 = autoSizeState.layoutDirection;
        Objects.requireNonNull(layoutDirection3);
        TextLayoutLines lines = autoSizeState.layout(layoutDirection3, j, lineHelper);
        // lastLayout always holds the layout from the latest call, whatever candidate size that
        // call used.
        this.lastLayout = lines;
        autoSizeState.setStyle(textStyle2);
        return lines;
    }
}

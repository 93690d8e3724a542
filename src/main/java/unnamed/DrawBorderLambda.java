/*
 * Composable lambda that captures a list state, a padding, two BoundsProvider values, two widths
 * and a Modifier. On each call it renders ComposeWidgets.PriceRangeLabel with those values on the
 * composer it is given. The change flags it passes are computed anew on every call rather than
 * taken from the caller.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawBorderLambda implements Function2 {
    public final ItemListState state;
    public final float startPadding;
    public final BoundsProvider startColor;
    public final BoundsProvider endColor;
    public final float startWidth;
    public final float endWidth;
    public final Modifier shape;

    /**
     * The trailing changed argument is not stored in any field.
     */
    public DrawBorderLambda(final ItemListState state, float startPadding, BoundsProvider startColor, BoundsProvider endColor, float startWidth, float endWidth, Modifier shape, int changed) {
        this.state = state;
        this.startPadding = startPadding;
        this.startColor = startColor;
        this.endColor = endColor;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer2 = (Composer)composerArg;
        // The flags come from interleaveBits(1) on each call, so every render uses the same flag
        // value.
        final int interleaveBits = ComposeUtils.interleaveBits(1);
        ComposeWidgets.PriceRangeLabel(this.state, this.startPadding, this.startColor, this.endColor, this.startWidth, this.endWidth, this.shape, (Composer)composer2, interleaveBits);
        return Unit.INSTANCE;
    }
}

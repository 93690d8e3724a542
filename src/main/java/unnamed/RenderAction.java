/*
 * Captures every argument of a ChipRenderer.render call so the call can be replayed later against
 * a Composer. invoke ignores its second argument and re-runs render with the stored values and the
 * given composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    public final ChipRenderer content;
    public final ChipState labelStyle;
    public final boolean enabled;
    public final Modifier colors;
    public final float elevation;
    public final MediaSourceFactory border;
    public final long color;
    public final float strokeWidth;
    public final ComposableLambda shape;
    public final int flags;

    public RenderAction(ChipRenderer content, ChipState labelStyle, boolean enabled, Modifier colors, float elevation, MediaSourceFactory border, long color, float strokeWidth, ComposableLambda shape, int flags) {
        this.content = content;
        this.labelStyle = labelStyle;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets the low bit of the stored flags before passing them through updateChangedFlags. In
        // the other composable bodies here, that bit is what shouldExecute receives as its second
        // argument.
        this.content.render(this.labelStyle, this.enabled, this.colors, this.elevation, this.border, this.color, this.strokeWidth, this.shape, composer, ComposeUtils2.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

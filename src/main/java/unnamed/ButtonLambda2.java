/*
 * Captures every argument of one CenteredBanner call so that the same call can be repeated from
 * the stored fields. invoke takes the Composer from its first argument, computes changed flags
 * from a fixed constant and passes all fields back in declaration order. It returns Unit, as a
 * Kotlin Function2 result.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda2 implements Function2 {
    public final ComposableLambda background;
    public final Modifier layout;
    public final Provider3 alignment;
    public final float cornerRadius;
    public final float elevation;
    public final MediaSourceFactory shape;
    public final long color;
    public final long contentColor;
    public final float borderWidth;
    public final ComposableLambda borderBrush;
    public final boolean enabled;
    public final ActionContent interactionSource;
    public final long rippleColor;
    public final long textColor;

    /**
     * Copies each argument into the final field of the same name, so every later invoke sees the
     * same values.
     */
    public ButtonLambda2(
        ComposableLambda background,
        Modifier layout,
        Provider3 alignment,
        float cornerRadius,
        float elevation,
        MediaSourceFactory shape,
        long color,
        long contentColor,
        float borderWidth,
        ComposableLambda borderBrush,
        boolean enabled,
        ActionContent interactionSource,
        long rippleColor,
        long textColor,
        int changed
    ) {
        super();
        this.background = background;
        this.layout = layout;
        this.alignment = alignment;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.borderBrush = borderBrush;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.rippleColor = rippleColor;
        this.textColor = textColor;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Only the first argument is used; changedArg is ignored.
        Composer composer = (Composer) composerArg;

        // Flags come from a fixed value rather than from changedArg, so every invocation passes
        // the same flags.
        int changedFlags = ComposeUtils2.updateChangedFlags(27649);
        // Several parameters share the types float and long, so swapping any of them would still
        // compile and silently pass wrong values.
        ViewUtils2.CenteredBanner(this.background, this.layout, this.alignment, this.cornerRadius, this.elevation, this.shape, this.color, this.contentColor, this.borderWidth, this.borderBrush, this.enabled, this.interactionSource, this.rippleColor, this.textColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

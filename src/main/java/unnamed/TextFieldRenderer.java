/*
 * Re-invokes ScopeFactory.render with twelve arguments and two changed-flag words captured at
 * construction, so that Compose can restart that call with a new Composer. Fields are forwarded by
 * position, not by name. Some field names do not match their types; for example, textStyle holds a
 * Modifier and interactionSource holds a ContentAlignment.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderer implements Function2 {
    public final ImageCacheKey style;
    public final String text;
    public final Modifier textStyle;
    public final Function1 onValueChange;
    public final Function1 onResult;
    public final ContentAlignment interactionSource;
    public final ScaleSource scaleSource;
    public final float alpha;
    public final ColorFilterHolder visualTransformation;
    public final int maxLines;
    public final boolean enabled;
    public final ComposableLambda content;
    public final int changed;
    public final int changed1;

    /**
     * The parameter order must match render's, because invoke passes the fields on in this same
     * order.
     */
    public TextFieldRenderer(ImageCacheKey style, String text, Modifier textStyle, Function1 onValueChange, Function1 onResult, ContentAlignment interactionSource, ScaleSource scaleSource, float alpha, ColorFilterHolder visualTransformation, int maxLines, boolean enabled, ComposableLambda content, int changed, int changed1) {
        this.style = style;
        this.text = text;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.onResult = onResult;
        this.interactionSource = interactionSource;
        this.scaleSource = scaleSource;
        this.alpha = alpha;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the first flag word before updateChangedFlags normalizes it. The
        // second word is normalized as it is. The Integer argument is only null-checked.
        int i = ComposeUtils2.updateChangedFlags(this.changed | 1);
        int i1 = ComposeUtils2.updateChangedFlags(this.changed1);
        ScopeFactory.render(this.style, this.text, this.textStyle, this.onValueChange, this.onResult, this.interactionSource, this.scaleSource, this.alpha, this.visualTransformation, this.maxLines, this.enabled, this.content, composer, i, i1);
        return Unit.INSTANCE;
    }
}

/*
 * Function of a Composer and an Integer that calls DataBinderMapperBase.render again with all
 * eleven captured arguments. It carries two flag words. flags gets its lowest bit set before
 * normalization, while extraFlags is normalized unchanged. The Integer argument is only checked
 * for null.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderStateInvoker implements Function2 {
    public final ImageCacheKey state;
    public final String label;
    public final Modifier colors;
    public final Function1 onValueChange;
    public final Function1 onFinished;
    public final ImagePainter painter;
    public final ScaleSource layout;
    public final float density;
    public final ColorFilterHolder alignment;
    public final int sizeDp;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public RenderStateInvoker(ImageCacheKey state, String label, Modifier colors, Function1 onValueChange,
            Function1 onFinished, ImagePainter painter, ScaleSource layout, float density, ColorFilterHolder alignment,
            int sizeDp, boolean enabled, int flags, int extraFlags) {
        this.state = state;
        this.label = label;
        this.colors = colors;
        this.onValueChange = onValueChange;
        this.onFinished = onFinished;
        this.painter = painter;
        this.layout = layout;
        this.density = density;
        this.alignment = alignment;
        this.sizeDp = sizeDp;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 1 forced on; flags 0 becomes 1 before changedFlags,
        // while extraFlags 0 stays 0.
        int changedFlags = ComposeUtils2.changedFlags(this.flags | 1);
        int extraChangedFlags = ComposeUtils2.changedFlags(this.extraFlags);
        // Arguments keep the constructor's order, with the composer placed between the captured
        // values and the two flag words.
        DataBinderMapperBase.render(this.state, this.label, this.colors, this.onValueChange, this.onFinished, this.painter, this.layout, this.density, this.alignment, this.sizeDp, this.enabled, composer, changedFlags, extraChangedFlags);
        return Unit.INSTANCE;
    }
}

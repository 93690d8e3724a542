/*
 * Function2 that holds every argument of one ContentRenderer.render call and, when invoked with a
 * Composer and an Integer, makes that call again with the stored arguments and the new Composer,
 * then returns Unit.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda19 implements Function2 {
    public final ContentRenderer composer;
    public final DeferredCallback slots;
    public final Modifier modifier;
    public final boolean enabled;
    public final ContentStyle style;
    public final Function2 content;
    public final ContentShape shape;
    public final float elevation;
    public final float strokeWidth;
    public final int flags;
    public final int changed;

    public ContentLambda19(ContentRenderer contentRenderer, DeferredCallback slots, Modifier modifier2, boolean enabled, ContentStyle style, Function2 function2, ContentShape contentShape, float elevation, float strokeWidth, int flags, int changed) {
        this.composer = contentRenderer;
        this.slots = slots;
        this.modifier = modifier2;
        this.enabled = enabled;
        this.style = style;
        this.content = function2;
        this.shape = contentShape;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The stored flags are passed with their lowest bit set, while changed is passed
        // unaltered. Both go through interleaveBits and become render's last two arguments.
        int n = ComposeUtils2.interleaveBits(this.flags | 1);
        int n2 = ComposeUtils2.interleaveBits(this.changed);
        this.composer.render(this.slots, this.modifier, this.enabled, this.style, this.content, this.shape, this.elevation, this.strokeWidth, composer, n, n2);
        return Unit.INSTANCE;
    }
}

/*
 * Acts as a recompose callback: it stores every argument of one ComposeEffects.render call and,
 * when given a Composer, replays that call with the same values. Before the replay, the stored
 * changed flags get their lowest bit set and pass through updateChangedFlags. The default flags
 * pass through unchanged.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker5 implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final RenderStyle style;
    public final RenderSize size;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker5(String str, Modifier modifier2, boolean enabled, boolean selected, RenderStyle style, RenderSize size, int i, int i2) {
        this.text = str;
        this.modifier = modifier2;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.size = size;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 1 before the update means the replayed call never gets the exact changed
        // mask that was captured.
        int updatedFlags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        // The composer comes from the invoker's first argument. The second argument is ignored.
        ComposeEffects.render(this.text, this.modifier, this.enabled, this.selected, this.style, this.size, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

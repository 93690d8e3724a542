/*
 * Restart body that calls CommonUtils.RenderToggle again with the stored enabled, modifier and
 * size. The incoming flag value is only null-checked; updateChangedFlags(24967) is passed in its
 * place.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedContentLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final float size;

    public SpacedContentLambda(final boolean enabled, final Modifier modifier, final float size, final int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final AppComposer composer = (AppComposer) o;
        ((Integer) o2).getClass();
        final int s = ComposeUtils2.updateChangedFlags(24967);
        CommonUtils.RenderToggle(this.enabled, this.modifier, this.size, composer, s);
        return Unit.INSTANCE;
    }
}

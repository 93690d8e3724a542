package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final ProgressInfo indicator;
    public final boolean selected;
    public final boolean enabled;
    public final float minWidth;
    public final float maxWidth;
    public final Function0 onClick;
    public final Modifier shape;
    public final int flags;

    public ComposableContentLambda2(ProgressInfo indicator, boolean selected, boolean enabled, float minWidth, float maxWidth, Function0 onClick, Modifier shape, int flags) {
        this.indicator = indicator;
        this.selected = selected;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.onClick = onClick;
        this.shape = shape;
        this.flags = flags;
    }

    /**
     * changed is ignored. The stored flags, with the lowest bit forced on, go through
     * interleaveBits before IndicatorItem is called. composerObj must be a Composer. The method
     * always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int updatedFlags = ComposeUtils2.interleaveBits(this.flags | 1);
        IndicatorItemKt.IndicatorItem(indicator, selected, this.enabled, minWidth, this.maxWidth, onClick, shape, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

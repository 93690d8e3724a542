/*
 * Captures every argument of a composable render call so that the call can be replayed as a
 * two-argument function of a Composer and a change mask. When invoked, it ignores the value of the
 * mask passed in and builds flags from the captured mask with bit 0 set. It then calls
 * ScrollModifiers.render with all the captured values and the Composer, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutContentLambda implements Function2
{
    /**
     * Change mask captured from the original call. This mask, not the argument to invoke, is the
     * source of the flags passed to render.
     */
    public final int $$changed;
    public final float $elevation;
    public final Function1 $onDismiss;
    public final ShapeValue $shape;
    public final Function1 $onChange;
    public final Function2 $content;
    public final SingleItem $config;
    public final Modifier $contentColor;
    public final int $value;
    public final ScrollController $scrollController;
    public final TextStyles typography;
    
    public LayoutContentLambda(final int $value, final ScrollController $scrollController, final SingleItem $config, final Function1 $onChange, final Function2 $content, final ShapeValue $shape, final Modifier $contentColor, final TextStyles typography, final float $elevation, final Function1 $onDismiss, final int $$changed) {
        this.$value = $value;
        this.$scrollController = $scrollController;
        this.$config = $config;
        this.$onChange = $onChange;
        this.$content = $content;
        this.$shape = $shape;
        this.$contentColor = $contentColor;
        this.typography = typography;
        this.$elevation = $elevation;
        this.$onDismiss = $onDismiss;
        this.$$changed = $$changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object changed) {
        final Composer composer = (Composer)o;
        ((Integer)changed).getClass();
        final int flags = ComposeUtils2.updateFlags(this.$$changed | 0x1);
        ScrollModifiers.render(this.$value, this.$scrollController, this.$config, this.$onChange, this.$content, this.$shape, this.$contentColor, this.typography, this.$elevation, this.$onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}

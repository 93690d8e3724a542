/*
 * Composable lambda body with two modes set by the constructor used. Kind 0 renders the slot's
 * items through ConfigKeys.renderSlot inside a replace group and lets the composer skip when
 * allowed. Kind 1 hands the state and composable directly to content.render.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {
    public final int kind;
    public final SlotContent content;
    public final ScrollableView state;
    public final ComposableLambda composable;

    public ComposableSlot(final ScrollableView state, final SlotContent content, final ComposableLambda composable) {
        this.kind = 0;
        this.state = state;
        this.content = content;
        this.composable = composable;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposableLambda composable = this.composable;
        ScrollableView state = this.state;
        SlotContent content = this.content;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (this.kind) {
            case 0:
               {
                   int changedValue = changed;
                   // Passes true unless the low two bits of changed are exactly 2, with bit 0
                   // given as the flags argument. For example, changed 6 gives 2, so the composer
                   // may skip, while 0 or 1 forces the body to run.
                   if (composer.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
                       composer.startReplaceGroup(866651995);
                       ConfigKeys.renderSlot(state, content.items, composable, composer, 0);
                       composer.endReplaceGroup();
                   } else {
                       // Skipping must still move the composer past this group's content.
                       composer.skipToGroupEnd();
                   }
                   return Unit.INSTANCE;
               }
            default:
               {
                   // Throws NullPointerException if no changed value was passed; render receives
                   // fresh flags from interleaveBits(1) instead of that value.
                   changed.getClass();
                   content.render(state, composable, composer, ComposeUtils2.interleaveBits(1));
                   return Unit.INSTANCE;
               }
        }
    }

    /**
     * Selects kind 1, the direct render path.
     */
    public ComposableSlot(final SlotContent content, final ScrollableView state, final ComposableLambda composable, final int i) {
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.composable = composable;
    }
}

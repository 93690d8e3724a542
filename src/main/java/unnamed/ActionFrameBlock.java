/*
 * Stores the arguments of one ComposeComponents2.EpisodeActionCard call so that invoking the block
 * later reruns the card with the same item, rail and modifier. The composer comes in at invoke
 * time, and the incoming Integer argument is ignored in favour of the stored changed bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeComponents2.EpisodeActionCard: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class ActionFrameBlock implements Function2<Composer, Integer, Unit> {
    public final QuickEpisodeCard item;
    public final Function0 rail;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public ActionFrameBlock(QuickEpisodeCard item, Function0 rail, Modifier modifier, int changed, int kind) {
        this.item = item;
        this.rail = rail;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in 1 sets the force bit before updateChangedFlags; for example, a stored changed
        // of 6 becomes 7.
        ComposeComponents2.EpisodeActionCard(this.item, this.rail, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

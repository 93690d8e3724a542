/*
 * Captures SectionContent's arguments in final fields, so the composable can be called again later
 * with the same inputs. The composer comes from each invocation, and the Integer argument is not
 * read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ContentDefaults.SectionContent: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class SectionContentUpdate implements Function2<Composer, Integer, Unit> {
    public final LiveTabContainerState tabState;
    public final LiveHostState hostState;
    public final Function1 onItemClick;
    public final Modifier modifier;
    /**
     * The caller's changed bits are saved unaltered; the force bit is added only at invoke time.
     */
    public final int changed;
    public final int kind;

    public SectionContentUpdate(LiveTabContainerState tabState, LiveHostState hostState, Function1 onItemClick, Modifier modifier, int changed, int kind) {
        this.tabState = tabState;
        this.hostState = hostState;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the bits; for example, a
        // saved changed of 6 becomes 7.
        ContentDefaults.SectionContent(this.tabState, this.hostState, this.onItemClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

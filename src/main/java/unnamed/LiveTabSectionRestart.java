/*
 * Captures the tab state, host state, handlers, modifier and flags of one RenderSection call so
 * Compose can replay that call when the scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of PaddingDefaults.RenderSection: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class LiveTabSectionRestart implements Function2<Composer, Integer, Unit> {
    public final LiveTabContainerState state;
    public final LiveHostState actions;
    public final Function1 handlers;
    public final Modifier modifier;
    /**
     * The changed bits RenderSection received; invoke reads them but never writes back to this
     * field.
     */
    public final int changed;
    public final int kind;

    public LiveTabSectionRestart(LiveTabContainerState state, LiveHostState actions, Function1 handlers, Modifier modifier, int changed, int kind) {
        this.state = state;
        this.actions = actions;
        this.handlers = handlers;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer Compose passes in is ignored; the stored bits with 1 or-ed in go through
        // updateChangedFlags, and the captured modifier is reused as it was.
        PaddingDefaults.RenderSection(this.state, this.actions, this.handlers, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

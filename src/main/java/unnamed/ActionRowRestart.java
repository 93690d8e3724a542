/*
 * Lets Compose rerun one call of showActionRow on its own. The call's arguments and flags are
 * stored at creation, and invoke ignores its Integer and replays them with the composer it is
 * given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of PlayerComposables.showActionRow: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class ActionRowRestart implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final boolean activated;
    public final Function0 onClick;
    public final Function2 icon;
    /**
     * The caller's changed flags from the original call, before bit 0 is added.
     */
    public final int changed;
    public final int defaults;

    public ActionRowRestart(String text, boolean activated, Function0 onClick, Function2 icon, int changed, int defaults) {
        this.text = text;
        this.activated = activated;
        this.onClick = onClick;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // defaults goes back unchanged, so any parameter the first call left out takes its default
        // again.
        PlayerComposables.showActionRow(this.text, this.activated, this.onClick, this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the texts, modifier and flags from one titleSubtitle call so that Compose can rerun it
 * when its scope is invalidated. Invoke passes them back in titleSubtitle's own order, with the
 * flags and composer first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeWidgetsKt.titleSubtitle: recomposes it with the captured texts and modifier, the caller's changed bits and the force bit. */
public final class TitleSubtitleRestartLambda implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public TitleSubtitleRestartLambda(String title, String subtitle, Modifier modifier, int changed, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 of the stored changed bits forces the rerun, and updateChangedFlags then
        // adjusts those bits for a restart.
        ComposeWidgetsKt.titleSubtitle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.title, this.subtitle);
        return Unit.INSTANCE;
    }
}

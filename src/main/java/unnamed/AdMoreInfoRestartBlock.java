/*
 * Recomposes ActivityUtils.AdMoreInfoButton: the block holds every argument of one call and, when
 * invoked, calls the button again with them and the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the ad's more-info button with the arguments it last had. */
public final class AdMoreInfoRestartBlock implements Function2<Composer, Integer, Unit> {
    private final boolean expanded;
    private final AdItem ad;
    private final Modifier modifier;
    private final Function0 onClick;
    private final Function0 onDismiss;
    private final int changed;
    private final int defaults;

    public AdMoreInfoRestartBlock(boolean expanded, AdItem ad, Modifier modifier, Function0 onClick, Function0 onDismiss, int changed, int defaults) {
        this.expanded = expanded; this.ad = ad; this.modifier = modifier; this.onClick = onClick; this.onDismiss = onDismiss;
        this.changed = changed; this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Setting the lowest changed bit forces the rerun to recompose instead of skipping, and
        // defaults passes through unchanged so defaulted parameters stay defaulted.
        ActivityUtils.AdMoreInfoButton(expanded, ad, modifier, onClick, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

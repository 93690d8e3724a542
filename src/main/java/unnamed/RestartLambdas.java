/*
 * Keeps the Modifier and change bits of a drawIconBackground call so Compose can replay it when
 * that scope recomposes; invoke ignores its Integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of PlayerComposables.drawIconBackground: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class RestartLambdas implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public RestartLambdas(Modifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 forces the re-run even if the modifier is unchanged; updateChangedFlags
        // adjusts the saved bits.
        PlayerComposables.drawIconBackground(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

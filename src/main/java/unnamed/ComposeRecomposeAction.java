/*
 * Stores the arguments of a background-drawing composable so it can be re-invoked as a Function2.
 * The constructor overload decides kind. Passing the lambda before flags gives kind 0, which calls
 * BackgroundKt.drawBackground. Passing flags before the lambda gives kind 1, which calls
 * drawBackgroundLayer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeAction implements Function2 {
    public final boolean enabled;
    public final Modifier state;
    public final ComposableLambda modifier;
    public final int flags;
    public final int changed;
    public final int kind;

    public ComposeRecomposeAction(boolean enabled, Modifier state, ComposableLambda modifier, int flags, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    public ComposeRecomposeAction(boolean enabled, Modifier state, int flags, ComposableLambda modifier, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.flags = flags;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            // Every kind other than 0 lands here. This branch applies the low bit and
            // updateChangedFlags to changed, while case 0 applies them to flags.
            default:
                Composer composer = (Composer)composerArg;
                ((Number)flagsArg).intValue();
                BackgroundKt.drawBackgroundLayer(
                    this.flags, ComposeUtils2.updateChangedFlags(this.changed | 1), this.modifier, composer, this.state, this.enabled
                );
                return Unit.INSTANCE;
            case 0:
                Composer composer1 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                BackgroundKt.drawBackground(ComposeUtils2.updateChangedFlags(this.flags | 1), this.changed, this.modifier, composer1, this.state, this.enabled);
                return Unit.INSTANCE;
        }
    }
}

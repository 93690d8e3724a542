package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeWidgetsKt.titleText: recomposes it with the captured text and modifier, the caller's changed bits and the force bit. */
public final class TitleTextRestartLambda implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public TitleTextRestartLambda(String text, Modifier modifier, int changed, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ComposeWidgetsKt.titleText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}

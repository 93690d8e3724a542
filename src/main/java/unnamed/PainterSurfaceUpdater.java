/*
 * Holds the arguments of one PainterSurface call in final fields so invoke can repeat the call
 * later with whatever composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeUtils.PainterSurface: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class PainterSurfaceUpdater implements Function2<Composer, Integer, Unit> {
    /**
     * The arguments of the original PainterSurface call, passed back unchanged.
     */
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public PainterSurfaceUpdater(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, Modifier modifier, int changed, int defaults, int kind) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    /**
     * The Integer argument is ignored; the stored changed bits are used instead.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // ORing 1 into the stored bits sets the force bit so the body reruns; defaults goes back
        // unchanged so omitted arguments keep their defaults.
        ComposeUtils.PainterSurface(this.painter, this.contentDescription, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

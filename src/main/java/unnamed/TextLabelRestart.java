/*
 * Holds the arguments of a SubtitleLabelText call so the composer can run it again on
 * recomposition with those same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes SubtitleLabelText (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TextLabelRestart implements Function2<Composer, Integer, Unit> {
    private final float a0;
    // The caller's changed flags, adjusted on every restart.
    private final int a1;
    private final Modifier a2;
    private final androidx.compose.ui.text.TextStyle a3;
    private final String a4;

    public TextLabelRestart(float a0, int a1, Modifier a2, androidx.compose.ui.text.TextStyle a3, String a4) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // OR-ing in the lowest bit forces the restarted call to recompose, and updateChangedFlags
        // prepares the saved flags for the new pass. The Integer argument is ignored.
        ComposeLayoutHelperKt.SubtitleLabelText(a0, RecomposeScopeImplKt.updateChangedFlags(a1 | 1), composer, a2, a3, a4);
        return Unit.INSTANCE;
    }
}

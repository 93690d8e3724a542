/*
 * Recomposes a single content label by keeping the modifier, description and changed bits one
 * label was called with, and calling that label function again when the composer runs this as the
 * scope's restart block. The kind number picks which ComposeLayoutHelper function runs, so one
 * class serves every label. Each run passes the modifier and description unchanged and the stored
 * bits with the force bit added.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one of the content labels of ComposeLayoutHelper (chosen by kind) with the modifier and description it last had. */
public final class LabelRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final String description;
    /**
     * The changed bits of the label's own call; invoke adds bit 1 before reusing them.
     */
    private final int changed;
    /**
     * Selects the label function; only 0 to 2 and 7 to 23 are handled, and anything else throws
     * when invoked.
     */
    private final int kind;

    public LabelRestart(Modifier modifier, String description, int changed, int kind) {
        this.modifier = modifier;
        this.description = description;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The Integer argument is ignored; the bits come from the stored changed value instead.
     */
    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Or-ing 1 sets the force bit so the label recomposes even if its arguments look
        // unchanged; for example, a stored 6 is passed as updateChangedFlags(7).
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Kinds 0 to 2 call functions that take an extra 0 after the flags; kinds 7 to 23 call
        // ones without it.
        switch (kind) {
            case 0:
                ComposeLayoutHelperKt.FreeLabel(flags, 0, composer, modifier, description);
                break;
            case 1:
                ComposeLayoutHelperKt.Age19Label(flags, 0, composer, modifier, description);
                break;
            case 2:
                ComposeLayoutHelperKt.QuickLabel(flags, 0, composer, modifier, description);
                break;
            case 7:
                ComposeLayoutHelperKt.SubtitleLabel(flags, composer, modifier, description);
                break;
            case 8:
                ComposeLayoutHelperKt.Age18Label(flags, composer, modifier, description);
                break;
            case 9:
                ComposeLayoutHelperKt.SemiFreeLabel(flags, composer, modifier, description);
                break;
            case 10:
                ComposeLayoutHelperKt.Age12Label(flags, composer, modifier, description);
                break;
            case 11:
                ComposeLayoutHelperKt.Age15Label(flags, composer, modifier, description);
                break;
            case 12:
                ComposeLayoutHelperKt.AgeSeriesAllLabel(flags, composer, modifier, description);
                break;
            case 13:
                ComposeLayoutHelperKt.AgeSeries12Label(flags, composer, modifier, description);
                break;
            case 14:
                ComposeLayoutHelperKt.AgeSeries7Label(flags, composer, modifier, description);
                break;
            case 15:
                ComposeLayoutHelperKt.AgeSeries15Label(flags, composer, modifier, description);
                break;
            case 16:
                ComposeLayoutHelperKt.AgeSeries19Label(flags, composer, modifier, description);
                break;
            case 17:
                ComposeLayoutHelperKt.Age19MovieLabel(flags, composer, modifier, description);
                break;
            case 18:
                ComposeLayoutHelperKt.AgeAllLabel(flags, composer, modifier, description);
                break;
            case 19:
                ComposeLayoutHelperKt.EarlyReleaseLabel(flags, composer, modifier, description);
                break;
            case 20:
                ComposeLayoutHelperKt.LargeDubbingLabel(flags, composer, modifier, description);
                break;
            case 21:
                ComposeLayoutHelperKt.LargeSubtitleLabel(flags, composer, modifier, description);
                break;
            case 22:
                ComposeLayoutHelperKt.DubbingLabel(flags, composer, modifier, description);
                break;
            case 23:
                ComposeLayoutHelperKt.NewEpisodeLabel(flags, composer, modifier, description);
                break;
            default:
                // The constructor does not check kind, so a kind such as 3 fails only here, when
                // the scope recomposes.
                throw new IllegalStateException("unknown label " + kind);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A restart lambda for ActivityUtils icons. It keeps the modifier, changed flags and icon kind
 * captured at construction. When the runtime invokes it with a composer, it calls the icon
 * function that the kind selects once more. Kinds 0 and 9 to 12 map to the arrow, loading,
 * refresh, empty and chevron icons, and any other kind throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one of ActivityUtils' icons (chosen by kind) with the modifier it last had. */
public final class ModifierRestartBlock implements Function2<Composer, Integer, Unit> {
    /**
     * These values were captured when the block was made, so each restart redraws the icon with
     * the same modifier and base flags.
     */
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public ModifierRestartBlock(Modifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // The low bit is set on the stored flags, and updateChangedFlags then adjusts them for the
        // icon call being repeated.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                ActivityUtils.ArrowOutIcon(modifier, composer, flags);
                break;
            case 9:
                ActivityUtils.DownloadLoadingIcon(modifier, composer, flags);
                break;
            case 10:
                ActivityUtils.DownloadRefreshIcon(modifier, composer, flags);
                break;
            case 11:
                ActivityUtils.DownloadEmptyIcon(modifier, composer, flags);
                break;
            case 12:
                ActivityUtils.DownloadItemChevronRightIcon(modifier, composer, flags);
                break;
            default:
                // Kinds 1 to 8 and any unlisted value end here and fail at once instead of drawing
                // nothing.
                throw new IllegalStateException("unknown icon " + kind);
        }
        return Unit.INSTANCE;
    }
}

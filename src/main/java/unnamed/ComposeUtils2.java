package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Compose helpers that compiled composables call: a restart's changed flags, sp units and long hashes. */
public final class ComposeUtils2 {
    private ComposeUtils2() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int interleaveBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int S(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int flags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int mergeChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** A text size in sp, as a packed TextUnit. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Packs a value and its unit type into a TextUnit. */
    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static int hashOfLong(long value) {
        return Long.hashCode(value);
    }
}

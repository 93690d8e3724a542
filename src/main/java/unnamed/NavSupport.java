package unnamed;

import android.os.Bundle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.core.os.BundleKt;
import androidx.navigation3.runtime.DecoratedNavEntriesKt;
import java.util.List;
import kotlin.Pair;

/** The navigation host's helpers: navigation3's entry decoration (rememberDecoratedNavEntries), Compose's saveable state holder and androidx.core's bundleOf. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavSupport {
    private NavSupport() {
    }

    public static List decorate(List entries, List decorators, Composer composer, int changed) {
        return DecoratedNavEntriesKt.rememberDecoratedNavEntries(entries, decorators, composer, 0, 0);
    }

    /** Compose's rememberSaveableStateHolder, for the host's per-stack saveable decorator. */
    public static SaveableStateHolder stateHolder(Composer composer) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }

    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}

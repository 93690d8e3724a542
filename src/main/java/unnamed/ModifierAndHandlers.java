package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** activity-compose's BackHandler as the compiled composables call it. */
public final class ModifierAndHandlers {
    private ModifierAndHandlers() {
    }

    /** Bit 1 of defaults leaves the handler enabled; the changed flags are not passed on. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, 0, defaults & 1);
    }
}

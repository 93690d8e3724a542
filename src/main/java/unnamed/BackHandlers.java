package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** activity-compose's BackHandler, in the argument order the compiled composables call. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BackHandlers {
    private BackHandlers() {
    }

    public static void handle(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, 0, 0);
    }
}

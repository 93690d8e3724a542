package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;

/** Compose's string resource read and saveable remember, in the compiled call order. */
public final class SavedValues {
    private SavedValues() {
    }

    public static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** rememberSaveable with the default saver and key: the value survives recreation and changes with [keys]. */
    public static Object saveable(Object[] keys, Function0 init, Composer composer, int changed) {
        Function0<Object> typedInit = init;
        return RememberSaveableKt.<Object>rememberSaveable(keys, null, null, typedInit, composer, changed, 6);
    }
}

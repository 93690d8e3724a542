package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The settings screen's option group, as the compiled composables call it. */
public final class SharedFunctions {
    private SharedFunctions() {
    }

    /** (selectedId, options, onSelect, modifier): the changed flags are not passed on. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void OptionGroup(long selectedId, List options, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        Core3ComposeContentKt.OptionGroupContent(selectedId, options, onSelect, modifier, composer, 0);
    }
}

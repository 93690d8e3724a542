/*
 * Forwards to navigation3's NavDisplay and replaces each null argument with a default: an empty
 * Modifier, top-start alignment, a single-pane scene strategy list, and NavDisplay's own
 * transition, pop and predictive-pop specs. One list argument is always empty and the one after it
 * is always null. The composer goes through with every mask set to 0, so the caller's changed
 * value is not used.
 */
package unnamed;

import androidx.compose.animation.SizeTransform;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation3.scene.SinglePaneSceneStrategy;
import androidx.navigation3.ui.NavDisplayKt;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** navigation3's NavDisplay over decorated entries, in the argument order the compiled host calls; a null argument takes NavDisplay's default. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavDisplays {
    private NavDisplays() {
    }

    // sizeTransform and onBack are passed through as given, null included.
    public static void display(List entries, Modifier modifier, Alignment contentAlignment, List sceneStrategies, SizeTransform sizeTransform,
            Function1 transitionSpec, Function1 popTransitionSpec, Function2 predictivePopTransitionSpec, Function0 onBack, Composer composer, int changed) {
        // With zero default masks, NavDisplay treats every argument as supplied and applies none
        // of its own defaults, which is why nulls are replaced before the call. Zero change masks
        // make Compose compare each argument itself.
        NavDisplayKt.NavDisplay(entries,
                modifier != null ? modifier : Modifier.Companion,
                contentAlignment != null ? contentAlignment : Alignment.Companion.getTopStart(),
                sceneStrategies != null ? sceneStrategies : (List) Collections.singletonList(new SinglePaneSceneStrategy()),
                Collections.emptyList(), null, sizeTransform,
                transitionSpec != null ? transitionSpec : NavDisplayKt.defaultTransitionSpec(),
                popTransitionSpec != null ? popTransitionSpec : NavDisplayKt.defaultPopTransitionSpec(),
                predictivePopTransitionSpec != null ? predictivePopTransitionSpec : NavDisplayKt.defaultPredictivePopTransitionSpec(),
                onBack, composer, 0, 0, 0);
    }
}

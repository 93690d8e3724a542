/*
 * Forwards a call to IconLabelButtonContent, moving the caller's mask ahead of the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Entry of ComposeNodes.iconLabelButton into its composable. */
public final class IconLabelButtons {
    /**
     * The class only holds a static entry, so it is never instantiated.
     */
    private IconLabelButtons() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void show(Integer iconRes, String label, Function0 onClick, Modifier modifier, float iconSize, Composer composer, int mask) {
        // A literal 0 fills the last place after the composer.
        Core3ComposeContentKt.IconLabelButtonContent(iconRes, label, onClick, modifier, iconSize, mask, composer, 0);
    }
}

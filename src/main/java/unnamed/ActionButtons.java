package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;

/**
 * The compiled composables' labelled icon buttons (Core3ComposeContent's ActionIconButtonContent). A defaults mask with 16
 * leaves the icon untinted, one with 8 leaves the button not highlighted.
 */
public final class ActionButtons {
    private ActionButtons() {
    }

    @SuppressWarnings("unchecked")
    public static void IconButton(String label, Painter painter, Modifier modifier, boolean highlighted, long tint,
            Function0 onClick, Composer composer, int changed, int defaults) {
        Core3ComposeContentKt.ActionIconButtonContent(label, painter, modifier, (defaults & 8) == 0 && highlighted,
                (defaults & 16) != 0 ? 0L : tint, (Function0<kotlin.Unit>) onClick, composer, 0);
    }
}

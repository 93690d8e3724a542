package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Compose's layout-node constructor and remembered scroll state under the compiled layouts' names. */
public final class ComposeRuntimeSupport {
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function0 nodeConstructor = nodeFactory;

    private ComposeRuntimeSupport() {
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Compose's verticalScroll on [modifier] with the remembered [state]; scrolling is on while [enabled]. */
    public static androidx.compose.ui.Modifier scrollModifier(androidx.compose.ui.Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }
}

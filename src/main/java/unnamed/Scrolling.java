package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's scroll state and scroll modifiers, called with the composer as the compiled layouts call them. */
public final class Scrolling {
    private Scrolling() {
    }

    /** rememberScrollState() at its initial position 0. */
    public static ScrollState rememberState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll when [vertical], horizontalScroll otherwise, with the default fling and direction. */
    public static Modifier scroll(Modifier modifier, ScrollState state, boolean vertical) {
        return vertical
                ? ScrollKt.verticalScroll(modifier, state, true, null, false)
                : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }
}

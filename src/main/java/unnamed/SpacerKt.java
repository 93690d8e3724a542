package unnamed;

import androidx.compose.runtime.Composer;

/** Compose's Spacer for a modifier, under the name and argument order the compiled layouts use. */
public final class SpacerKt {
    private SpacerKt() {
    }

    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }
}

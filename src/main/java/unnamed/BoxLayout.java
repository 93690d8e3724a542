package unnamed;

/** The same box measure policies as BoxPolicies, under the other name the compiled layouts use. */
public final class BoxLayout extends BoxPolicies {
    private BoxLayout() {
    }

    /** Compose's content-less Box(modifier). */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }

    public static void emptyBox(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        box(modifier, composer, changed);
    }
}

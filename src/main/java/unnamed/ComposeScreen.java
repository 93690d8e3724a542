package unnamed;

/** Base of the shorts button sizes (small, large). */
public abstract class ComposeScreen {
    /**
     * A screen's empty body while its content is not there yet (CoroutineContextOps kind 5 restarts
     * it, beside the other loading placeholders): a box that fills the space it is given.
     */
    public static void Render(int changed, androidx.compose.runtime.Composer composer) {
        androidx.compose.foundation.layout.BoxKt.Box(
                androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), composer, 0);
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose's remembered composable lambdas (ComposableLambdaKt.rememberComposableLambda, tracked) under the compiled layouts' names. */
public final class ComposeUiUtils {
    private ComposeUiUtils() {
    }

    public static ComposableLambda rememberCachedComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** Material3's vertical divider of [thickness] dp in the default divider colour; a null modifier is the empty Modifier. */
    public static void VerticalDivider(float thickness, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        VerticalDividerContentKt.VerticalDividerDefaultColor(modifier != null ? modifier : androidx.compose.ui.Modifier.Companion, thickness, composer, 0);
    }
}

/*
 * Restart callback that re-runs one of ViewUtils2's two content wrappers with the captured
 * modifier and content, choosing the wrapper by kind.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restarts ViewUtils2's content wrappers: kind 0 [ViewUtils2.ComposeHelper], any other kind [ViewUtils2.ContentContainer]. */
internal class ContentContainerRestart(
    private val modifier: Modifier,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not read; the captured flags drive the restart.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the captured flags before the update.
        val flags = ComposeDimens.updateChangedFlags(changed or 1)
        // For example, kind 0 re-runs ComposeHelper, while kind 1, or any other value, re-runs
        // ContentContainer.
        if (kind == 0) {
            ViewUtils2.ComposeHelper(modifier, content, composer, flags)
        } else {
            ViewUtils2.ContentContainer(modifier, content, composer, flags)
        }
    }
}

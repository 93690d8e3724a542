/*
 * Restart lambda that calls ComposeComponents2.GradientOverlay again with its saved scope, size,
 * layout and change flags.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

/** Restart of ComposeComponents2.GradientOverlay (kind 10). */
class WidgetBlock(
    private val scope: BoxScope,
    private val size: String,
    private val layout: QuickEpisodeStyle,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 into changed marks the call forced, so the overlay recomposes rather than being
        // skipped.
        ComposeComponents2.GradientOverlay(scope, size, layout, composer, ComposeDimens.updateChangedFlags(changed or 1))
    }
}

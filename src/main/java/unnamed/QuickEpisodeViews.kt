package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The quick-episode card's overlay and frame (ComposeComponents2's image card and episode action card). */
object QuickEpisodeViews {
    /** The card's overlay at the bottom of its image box: the content it is handed, above the style's overlay padding. */
    @JvmStatic
    fun CardOverlay(scope: BoxScope, content: Any?, style: QuickEpisodeStyle, composer: Composer, changed: Int) {
        restartGroup(-1750000001, composer, changed) {
            with(scope) {
                Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = style.overlayTopPadding.dp)) {
                    SlotValue(content ?: return@Box)
                }
            }
        }
    }

    /** The frame the episode action card draws [content] in. */
    @JvmStatic
    fun frame(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1750000002, composer, changed) {
            Box((modifier ?: Modifier).fillMaxWidth()) { content.invoke(currentComposer, 0) }
        }
    }
}

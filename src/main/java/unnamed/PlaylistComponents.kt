/*
 * Two composable entries each build a content lambda, a tappable box for the playlist and a plain
 * box for its detail, and hand it to restartGroup with a group key, the caller's composer and its
 * change flags.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PlaylistComponents {
    /** A playlist: a box that a tap hands to [onClick]. */
    @JvmStatic
    fun playlist(state: PlaylistState, modifier: Modifier, onClick: () -> Any?, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier.clickable { onClick() })
        }
        // Each entry passes its own key, so the playlist and detail groups stay distinct.
        restartGroup(-1101525145, composer, changed, content)
    }

    /** A playlist's detail, laid in [modifier]. */
    @JvmStatic
    fun playlistDetail(detail: PlaylistDetail, onSelect: Function1<*, *>, modifier: Modifier, style: PlaylistStyle, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        restartGroup(-1101525146, composer, changed, content)
    }
}

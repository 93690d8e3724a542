/*
 * Draws the player's controls as one clickable row that shows the playback state's name, with a
 * spinner in front of it while the state is buffering.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The player's controls: the playback state; a tap hands the state to [onEvent]. */
object PlayerControlViews {
    @JvmStatic
    fun playerControls(state: PlayerState, onEvent: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000015, composer, changed) {
            // The whole row is the tap target. A click passes the state captured when the row was
            // composed.
            Row(modifier.clickable { onEvent.invoke(state) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Only BUFFERING adds the spinner; every other state shows the name alone.
                if (state == PlayerState.BUFFERING) CircularProgressIndicator()
                Text(state.name)
            }
        }
    }
}

/*
 * Draws a full-screen centred column holding the disconnection message and one text button whose
 * tap calls the supplied network-check callback, with colours taken from the given set.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.cj.cjhv.gs.tving.R

/** The screen shown when the network is gone (ComposeLambda4 kind 13). */
object NetworkErrorScreen {
    /** The disconnected message and a reconnect button that runs [onCheckNetwork]. */
    @JvmStatic
    fun Content(colors: ColorSet, onCheckNetwork: Function0<Unit>, composer: Composer, changed: Int) = restartGroup(-1101526003, composer, changed) {
        // fillMaxSize with centred arrangement and alignment puts the message and button in the
        // middle of the screen, over the set's background colour.
        Column(
            Modifier.fillMaxSize().background(colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The message uses the same content colour as the button label below.
            Text(stringResource(R.string.dialog_network_disconnected), color = colors.content)
            // The click lambda wraps the callback, so each tap calls it once with no arguments.
            TextButton(onClick = { onCheckNetwork() }) {
                Text(stringResource(R.string.cnplayer_msgboxnetworkconnectingright), color = colors.content)
            }
        }
    }
}

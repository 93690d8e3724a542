/*
 * Turns a player toggle into a call on the fragment's web view, where mode chooses the call and
 * isOn is passed through.
 */
package unnamed

import android.webkit.WebView
import android.widget.Toast
import com.ralromex.core.webkit.js.onChangePlayerMode
import com.ralromex.core.webkit.js.onClipPlayConfiguration
import com.ralromex.core.webkit.js.onTimeMachineChange
import net.cj.cjhv.gs.tving.R

class PlayerModeDispatcher(
            private val fragment: KboPlayerFragment,
            private val isOn: Boolean,
            private val mode: Int
        ) {
            fun dispatch() = when (mode) {
                0 -> {
                    // Only mode 0 shows a toast, with the selected or unselected text picked by
                    // isOn.
                    val message = if (isOn) {
                        fragment.getString(R.string.playerextracontents_toastcontinueplayselected)
                    } else {
                        fragment.getString(R.string.playerextracontents_toastcontinueplayunselected)
                    }
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                    (fragment.kboWebBinding.webView as WebView).onClipPlayConfiguration(isOn)
                }

                // Mode 1 switches the player mode, and every other mode goes to the time machine
                // change.
                1 -> (fragment.kboWebBinding.webView as WebView).onChangePlayerMode(isOn)

                else -> (fragment.kboWebBinding.webView as WebView).onTimeMachineChange(isOn)
            }
        }

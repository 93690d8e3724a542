/*
 * Two clickable message rows built as composable content lambdas. Each lambda is handed to
 * restartGroup together with a fixed key and the caller's composer and changed flags.
 * titledMessage lays out an optional icon and a title in a Row. errorMessage puts its text in a
 * clickable Box.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object MessageComponents {
    /** A message line: its icon, if any, before the title; a tap runs [onClick]. */
    @JvmStatic
    fun titledMessage(title: String, modifier: Modifier, iconRes: Int?, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier.clickable { onClick() }) {
                // With a null iconRes the row holds only the title text.
                if (iconRes != null) {
                    // A null content description marks the icon as decorative, so accessibility
                    // services read only the title.
                    Icon(painterResource(iconRes), null)
                }
                Text(title)
            }
        }
        // Each function passes restartGroup its own fixed key, which keeps the two groups apart.
        restartGroup(-1101525138, composer, changed, content)
    }

    /** An error message; a tap runs [onRetry]. */
    @JvmStatic
    fun errorMessage(message: String, onRetry: () -> Any?, onLoginStateChanged: Function1<*, *>, style: MessageStyle, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.clickable { onRetry() }) {
                Text(message)
            }
        }
        restartGroup(-1101525149, composer, changed, content)
    }
}

/*
 * Shows an auth gate as one full-size Box that calls onDismiss when it is tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralromex.core.domain.authgate.model.AuthGate

object AuthGateComponents {
    /** The auth gate's screen over the content: a full-size layer that a tap dismisses. */
    @JvmStatic
    fun authGate(controller: AuthGateController, gate: AuthGate, onAction: Function1<*, *>, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        // Any tap on the layer, wherever it lands, runs onDismiss.
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().clickable { onDismiss() })
        }
        // The content runs through restartGroup with a fixed key and the caller's changed flags.
        restartGroup(-1101525139, composer, changed, content)
    }
}

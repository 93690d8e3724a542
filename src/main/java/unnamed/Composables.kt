// Screens that the compiled lambdas call through the ComposablesKt facade, in the calling form of the
// compiled code (explicit Composer and change flags).
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralromex.core.domain.authgate.model.RawAuthGateAction
import net.cj.cjhv.gs.tving.R

/**
 * The auth gate's content (AuthGateContent's target): the close icon ([showClose], taps run
 * [onDismiss]), the logo ([showLogo]), the gate action's texts (its params' values; the first as
 * the title when [showTitle]), a spinner while [isLoading], and the sign-in button ([onSignIn]) with
 * a "later" button that goes back ([onBack]). The gate [action] is handed to [onAction] when the
 * sign-in button is tapped, before [onSignIn] runs.
 */
fun AuthGateContent(
    state: AuthGateSheetUiState,
    onDismiss: Function0<*>,
    onAction: Function1<Any?, *>,
    modifier: Modifier?,
    showTitle: Boolean,
    showClose: Boolean,
    showLogo: Boolean,
    isDarkTheme: Boolean,
    layout: AuthGateLayout?,
    onRetry: Function2<*, *, *>?,
    onBack: Function0<*>,
    isLoading: Boolean,
    onSignIn: Function0<*>,
    action: RawAuthGateAction,
    composer: Composer,
    changed: Int,
) {
    restartGroup(-973844551, composer, changed) {
        val textColor = if (isDarkTheme) Color.White else Color.Black
        val texts = action.params.values.filter { it.isNotBlank() }
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (showClose) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clickable { onDismiss.invoke() },
                        tint = textColor,
                    )
                }
            }
            if (showLogo) {
                Image(painterResource(R.drawable.ic_logo_tving), contentDescription = null, modifier = Modifier.height(24.dp))
            }
            texts.forEachIndexed { index, text ->
                if (index == 0 && showTitle) {
                    Text(text, color = textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                } else if (index > 0 || !showTitle) {
                    Text(text, color = textColor, fontSize = 14.sp)
                }
            }
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(32.dp))
            }
            Spacer(Modifier.height(8.dp))
            Button(onClick = { onAction.invoke(action); onSignIn.invoke() }, modifier = Modifier.fillMaxWidth(), enabled = !isLoading) {
                Text(androidx.compose.ui.res.stringResource(R.string.lasts_widget_do_login))
            }
            TextButton(onClick = { onBack.invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text(androidx.compose.ui.res.stringResource(android.R.string.cancel), color = textColor)
            }
        }
    }
}

/*
 * screen wraps the composable LoginGuide in a lambda and calls it with the given composer and
 * changed flags, casting the untyped callback to one that takes guide events. LoginGuide lays out
 * a centred black column holding a title, a message and a login button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** The blocked-region login guide's screen, in compiled-call form (ComposeLambdaDispatcher kind 9 calls it). */
object BlockedRegionScreen {
    /** A notice over a login button; the button reports [BlockedRegionLoginGuideEvent.LoginClick] to [onEvent]. */
    @JvmStatic
    fun screen(changed: Int, composer: Composer, modifier: Modifier?, onEvent: Function1<*, *>) {
        // A null modifier falls back to the empty Modifier.
        val content = @Composable { LoginGuide(modifier ?: Modifier, onEvent as (BlockedRegionLoginGuideEvent) -> Unit) }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}

@Composable
private fun LoginGuide(modifier: Modifier, onEvent: (BlockedRegionLoginGuideEvent) -> Unit) {
    // The background is applied before the padding, so the black also fills the 24 dp side
    // margins. Children sit 12 dp apart, grouped at the vertical centre.
    Column(
        modifier.fillMaxSize().background(Color.Black).padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.blocked_region_login_guide_title), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // Centring only shows when the message wraps onto more than one line.
        Text(stringResource(R.string.blocked_region_login_guide_message), color = Color(0xFFA3A3A3), fontSize = 14.sp, textAlign = TextAlign.Center)
        // Each click sends the same LoginClick object, and the guide keeps no state of its own.
        Button(onClick = { onEvent(BlockedRegionLoginGuideEvent.LoginClick) }) {
            Text(stringResource(R.string.scaleup_login))
        }
    }
}

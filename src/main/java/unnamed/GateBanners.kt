@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import com.ralromex.core.domain.authgate.model.AuthGate

/** The banner of the talk gate's requirement at [index]; a tap asks to open it. */
object GateBanners {
    @JvmStatic fun banner(gate: AuthGate, index: Int, expanded: Boolean, onEvent: Function1<Any?, Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(193644473, composer, changed) { Box(modifier.clickable { onEvent(TalkScreenAction.OpenGate(index)) }) }
}

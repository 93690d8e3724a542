package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object GuideScreens {
    /** The guide over the screen: a full-size layer whose tap hands the guide to [onEvent]. */
    @JvmStatic
    fun guideOverlay(guide: Any?, screen: Any?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
        restartGroup(-1101525184, composer, changed) {
            Box(Modifier.fillMaxSize().clickable { onEvent(guide) })
        }
    }
}

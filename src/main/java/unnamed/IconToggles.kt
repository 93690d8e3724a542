package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object IconToggles {
    /** An icon that toggles through [onClick]; drawn white when [checked], grey otherwise. */
    @JvmStatic
    fun iconToggle(checked: Boolean?, iconRes: Int?, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier.clickable { onClick() }) {
                if (iconRes != null) {
                    Icon(painterResource(iconRes), null, tint = if (checked == true) Color.White else Color.Gray)
                }
            }
        }
        restartGroup(-1101525137, composer, changed, content)
    }
}

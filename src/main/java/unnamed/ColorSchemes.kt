package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color

/** Colors of the current MaterialTheme's color scheme, in the packed form (Color.value bits) the compiled dividers keep them. */
object ColorSchemes {
    @JvmStatic
    fun fromToken(token: DividerTokens, composer: Composer): Long {
        var color = Color.Unspecified
        composeBody(-1497634480, composer, 0) {
            color = when (token) {
                DividerTokens.COLOR -> MaterialTheme.colorScheme.outlineVariant
            }
        }
        return color.value.toLong()
    }
}

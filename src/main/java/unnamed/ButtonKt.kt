package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Material 3's Button and its colours in the calling form of the compiled composables (CoroutineHelper):
// an explicit Composer, change flags and a default mask.

object ButtonKt {
    /**
     * ButtonDefaults.buttonColors: default-mask bits 4 and 8 give the disabled colours Material's
     * defaults (the content colour at 12% as container, at 38% as content).
     */
    @JvmStatic
    fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        val content = Color(contentColor.toULong())
        val disabledContainer = if (defaults and 4 != 0) content.copy(alpha = 0.12f) else Color(disabledContainerColor.toULong())
        val disabledContent = if (defaults and 8 != 0) content.copy(alpha = 0.38f) else Color(disabledContentColor.toULong())
        return ButtonColors(Color(containerColor.toULong()), content, disabledContainer, disabledContent)
    }

    /** Button; default-mask bit 4 leaves it enabled, and the elevation stays Material's when none is given. */
    @JvmStatic
    fun button(
        onClick: () -> Any?,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: ButtonColors,
        elevation: ButtonElevation?,
        contentPadding: Padding,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val rowContent = content as @Composable RowScope.() -> Unit
        val padding = PaddingValues(
            contentPadding.leftPadding(LayoutDirection.Ltr).dp,
            contentPadding.topPadding().dp,
            contentPadding.rightPadding(LayoutDirection.Ltr).dp,
            contentPadding.bottomPadding().dp,
        )
        val isEnabled = if (defaults and 4 != 0) true else enabled
        restartGroup(-1101525175, composer, changed) {
            if (elevation != null) {
                Button({ onClick() }, modifier, isEnabled, shape, colors, elevation, contentPadding = padding, content = rowContent)
            } else {
                Button({ onClick() }, modifier, isEnabled, shape, colors, contentPadding = padding, content = rowContent)
            }
        }
    }
}

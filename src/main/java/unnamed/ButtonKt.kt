// Material 3's Button and its colours in the calling form of the compiled composables (CoroutineHelper):
// an explicit Composer, change flags and a default mask.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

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

/** A button's label (kinds 1 and 2): the text in the button's row. */
class ActionLabelLambda(private val text: String, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525177, composer as Composer, changed as Int) { Text(text) }
        return Unit
    }
}

/**
 * TitledPanel's themed content (kind 1): the image from [imageUrl] (the placeholder painter until it
 * loads) in the given shape, on a transparent or dark surface; a tap runs [onClick] when there is one.
 */
class RowCardLambda(
    private val transparent: Boolean,
    private val shape: Shape,
    private val onClick: (() -> Unit)?,
    private val placeholder: androidx.compose.ui.graphics.painter.Painter,
    private val imageUrl: String,
    private val titleSize: Long,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525178, composer as Composer, changed as Int) {
            val clickable = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
            androidx.compose.foundation.layout.Box(
                clickable.clip(shape).background(if (transparent) Color.Transparent else Color.DarkGray),
            ) {
                coil.compose.AsyncImage(model = imageUrl, contentDescription = null, placeholder = placeholder, error = placeholder)
            }
        }
        return Unit
    }
}

/** ContentSurface's themed content: the surface that hands its clicks to [onClick]. */
class SurfaceLambda(private val onClick: (String) -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525179, composer as Composer, changed as Int) {
            androidx.compose.foundation.layout.Box(Modifier)
        }
        return Unit
    }
}

package unnamed

import android.content.Context
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface

/**
 * Shared single-argument callbacks; [id] selects which one runs.
 */
class IndexedLambda(val id: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                val builder = o as AnchorBuilder
                // The upper 32 bits of the packed size are the width, which becomes the End anchor
                // position.
                builder.at(SwipeAnchor.End, (builder.layoutSize.packedValue shr 32).toInt().toFloat())
                builder.at(SwipeAnchor.Start, 0f)
                Unit
            }
            1 -> BannerJavascriptInterface.i(o as Double?)
            2 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            3 -> {
                val options = o as FocusProperties
                options.canFocus = false
                Unit
            }
            4 -> {
                val scope = o as SemanticsPropertyReceiver
                scope.set(SemanticsProperties.Heading, Unit)
                Unit
            }
            5 -> {
                val scope = o as SemanticsPropertyReceiver
                scope.set(SemanticsProperties.Heading, Unit)
                Unit
            }
            6 -> {
                val scope = o as SemanticsPropertyReceiver
                scope.set(SemanticsProperties.Heading, Unit)
                Unit
            }
            7 -> {
                // Fails with NullPointerException on a null argument; otherwise does nothing.
                o!!
                Unit
            }
            8 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            9 -> {
                val options = o as FocusProperties
                options.canFocus = false
                Unit
            }
            10 -> {
                o!!
                Unit
            }
            11 -> {
                o as List<*>
                Unit
            }
            12 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            13 -> {
                val options = o as FocusProperties
                options.canFocus = false
                Unit
            }
            // Ids 14, 21, 22 and 28 ignore the argument and return Unit.
            14 -> Unit
            15 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            16 -> {
                val editor = o as StyleEditor
                editor.edit(variant = StyleVariant.Secondary)
                Unit
            }
            17 -> {
                (o as FocusRequester).requestFocus()
                Unit
            }
            18 -> {
                val style = o as BlurStyleScope
                style.blurRadius = 60f
                val base = ColorValue.GradientStart
                style.backgroundColor = base
                style.tints = listOf(Tint(base.withAlpha(0.5f)))
                style.noiseFactor = 0f
                style.effect = EffectStyle()
                style.blurEnabled = true
                // Stops 0 and 0.2 use the same color, so the gradient begins only at 20 percent
                // height; coerceIn keeps the stop inside 0..1.
                style.mask = verticalGradient(
                    0f to base,
                    0.2f.coerceIn(0f, 1f) to base,
                    1f to ColorValue.GradientEnd,
                )
                Unit
            }
            19 -> {
                val layer = o as LayerScope
                layer.rotationZ = 180f
                Unit
            }
            // Returns true regardless of the argument.
            20 -> true
            21 -> Unit
            22 -> Unit
            23 -> TextItem(o as String)
            24 -> {
                val scope = o as CompositionLocalConsumerModifierNode
                // TV devices get the leanback indication, everything else the touch one
                if (!(scope.currentValueOf(LocalContext) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    PlatformIndication.Touch
                } else {
                    LeanbackIndication.Default
                }
            }
            25 -> {
                (o as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            26 -> (o as UiModifier).fillMaxSize(1f)
            27 -> {
                (o as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
            28 -> Unit
            else -> {
                val node = o as TraversableNode
                val visibilityNode = node as VisibilityNode
                visibilityNode.isVisible = false
                visibilityNode.invalidateDraw()
                false
            }
        }
    }
}

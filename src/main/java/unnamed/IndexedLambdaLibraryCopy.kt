// Library copy (served: androidx.compose.foundation:foundation (anchored-draggable anchors), androidx.compose.ui:ui
// (modifier-node traversal), com.braze:android-sdk-ui (banner JS interface); not served: the Haze blur style, the TV
// indication, a style editor): cases R8 merged into IndexedLambda; kept out of the build.
package unnamed

            0 -> {
                val builder = o as AnchorBuilder
                // The upper 32 bits of the packed size are the width, which becomes the End anchor
                // position.
                builder.at(SwipeAnchor.End, (builder.layoutSize.packedValue shr 32).toInt().toFloat())
                builder.at(SwipeAnchor.Start, 0f)
                Unit
            }
            1 -> BannerJavascriptInterface.i(o as Double?)
            16 -> {
                val editor = o as StyleEditor
                editor.edit(variant = StyleVariant.Secondary)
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
            24 -> {
                val scope = o as CompositionLocalConsumerModifierNode
                // TV devices get the leanback indication, everything else the touch one
                if (!(scope.currentValueOf(LocalContext) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    PlatformIndication.Touch
                } else {
                    LeanbackIndication.Default
                }
            }
            else -> {
                val node = o as TraversableNode
                val visibilityNode = node as VisibilityNode
                visibilityNode.isVisible = false
                visibilityNode.invalidateDraw()
                false
            }

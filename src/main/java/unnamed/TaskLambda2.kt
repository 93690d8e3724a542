/*
 * Draw callback for kind 0 that draws the content first, then paints a gradient over it, shifted
 * right by amount and rotated 45 degrees. Every other kind throws.
 */
package unnamed

import kotlin.jvm.internal.Ref

// kind selects which of the merged lambda bodies runs
class TaskLambda2(
    private val amount: Float,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if first, second or input are not of the
                // expected types.
                val gradient = first as GradientBase
                val colorFilterHolder = second as ColorFilterHolder
                val scope = input as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                scope.drawContent()
                val drawTransform = scope.drawContext
                // Size is captured before the transform so that the finally block can restore it
                // along with the canvas state. This keeps the shift and rotation from leaking into
                // later drawing, even when drawing throws.
                val saveState = drawTransform.size
                drawTransform.canvas.save()
                try {
                    val canvas = drawTransform.transform
                    canvas.translate(amount, 0.0f)
                    // The rotation pivots on the origin, which the translate has already moved to
                    // x = amount.
                    canvas.rotate(45.0f, androidx.compose.ui.geometry.Offset.Zero)
                    ParamsHolder.draw(scope, gradient, 0L, 0.0f, colorFilterHolder, 0, 46)
                } finally {
                    drawTransform.canvas.restore()
                    drawTransform.size = saveState
                }
            }
            else -> error("TaskLambda2 case $kind is a library lambda (foundation fling/snap frame callbacks, animation-core AnimationScope): see TaskLambda2LibraryCopy.kt")
        }
        return Unit
    }
}

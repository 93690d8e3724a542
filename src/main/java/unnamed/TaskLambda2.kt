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
                val gradient = first as GradientBase
                val colorFilterHolder = second as ColorFilterHolder
                val scope = input as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                scope.drawContent()
                val drawTransform = scope.drawContext
                val saveState = drawTransform.size
                drawTransform.canvas.save()
                try {
                    val canvas = drawTransform.transform
                    // Drawing transforms run inside the saved state and are always undone in the
                    // finally block, even if drawing throws.
                    canvas.translate(amount, 0.0f)
                    canvas.rotate(45.0f, androidx.compose.ui.geometry.Offset.Zero)
                    ParamsHolder.draw(scope, gradient, 0L, 0.0f, colorFilterHolder, 0, 46)
                } finally {
                    drawTransform.canvas.restore()
                    drawTransform.size = saveState
                }
            }
            1 -> {
                val prevValue = first as Ref.FloatRef
                val stepper = second as FloatStepper
                val item = input as DismissibleItem
                var target: Float
                // Clamps the current value to the limit on the same side as amount; a zero amount
                // gives a target of 0. For example, with amount 10 and value 15, target is 10.
                if (amount > 0.0f) {
                    target = (item.valueState.value as Number).toFloat()
                    if (target > amount) {
                        target = amount
                    }
                } else if (amount < 0.0f) {
                    target = (item.valueState.value as Number).toFloat()
                    if (target < amount) {
                        target = amount
                    }
                } else {
                    target = 0.0f
                }
                val dispDelta = target - prevValue.element
                // The item is dismissed when the stepper does not take the whole delta or when the
                // value had to be clamped.
                if (dispDelta != stepper.step(dispDelta) || target != (item.valueState.value as Number).toFloat()) {
                    item.dismiss()
                }
                prevValue.element += dispDelta
            }
            else -> error("TaskLambda2 case $kind is a library lambda: see TaskLambda2LibraryCopy.kt")
        }
        return Unit
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.combine

/**
 * Kind 28: pads the bound layout by the system bars while it is shown (edge-to-edge on API 35),
 * and removes the padding while it is hidden.
 */
class InsetsTaskLambda(val binding: InsetsBinding, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = InsetsTaskLambda(binding, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        val view = binding.view ?: return Unit
        val visibility = binding.visibilityFlow ?: return Unit
        val insets = binding.insetsFlow ?: return Unit
        combine(visibility, insets) { visible, state -> if (visible) state.systemBars else androidx.core.graphics.Insets.NONE }
            .collect { bars -> view.setPadding(bars.left, bars.top, bars.right, bars.bottom) }
        return Unit
    }
}

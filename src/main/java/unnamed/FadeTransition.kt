/*
 * Provides a draw effect that scales content around its centre and covers it with an overlay whose
 * alpha is animated. startAnimation launches FadeAttachTask in the item's scope. updateTriggers
 * reduces the conditions list to two flags and launches TriggerUpdateTask. Each of the four run
 * steps suspends on a FadeStep with its own index, from 0 to 3.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
public class FadeTransition(public val source: SignalSource) : AbstractItem(), EffectCallback {
    public var active: Boolean = false

    /**
     * Starts at 1, so content is drawn at full size until it is animated.
     */
    public val scale: Animatable<Float, AnimationVector1D> = Animatable(1.0f)

    /**
     * Starts at 0, so the overlay is invisible at first.
     */
    public val alpha: Animatable<Float, AnimationVector1D> = Animatable(0.0f)

    public val conditions: ArrayList<TriggerEvent> = ArrayList()

    override fun startAnimation() {
        CoroutineLauncher.launch(getScope(), null, null, FadeAttachTask(this, null, 1), 3)
    }

    override fun drawFrame(scope: DelegatingDrawScope) {
        val currentScale: Float = scale.value
        val drawScope = scope.getDrawScope()
        val center = drawScope.getCenter()
        val context = drawScope.drawContext
        // The saved size goes to restoreCanvas in the finally block, so the restore runs even if
        // drawing throws.
        val saved = context.getSize()
        context.getCanvas().save()
        try {
            // Scale the content around the center, then cover it with the faded overlay.
            (context.transform as DelegatingHandler).translateAround(currentScale, currentScale, center)
            scope.drawContent()
            val baseColor = ColorValues.overlayColor
            // Fills from offset 0 across the whole draw size with the overlay colour at the
            // current alpha.
            ParamsHolder.fillRect(scope, ColorValues.withAlpha(alpha.value, baseColor), 0L, drawScope.getSize(), 0.0f, null, 0, 122)
        } finally {
            CommonHelpers.restoreCanvas(context, saved)
        }
    }

    public companion object {
        @JvmStatic
        public fun updateTriggers(transition: FadeTransition, scope: LaunchScope) {
            val nonNullableConditions: List<TriggerEvent> = transition.conditions
            // Only whether each event type is present is passed on, not how many events there are
            // or their order.
            val hasPending: Boolean = nonNullableConditions.any { it is PendingEvent }
            val hasSettled: Boolean = nonNullableConditions.any { it is SettledEvent }
            CoroutineLauncher.launch(scope, null, null, TriggerUpdateTask(transition, hasPending, hasSettled, null), 3)
        }

        @JvmStatic
        public suspend fun runFirstStep(transition: FadeTransition) {
            ClipModifiers.runInScope(FadeStep(transition, null, 0))
        }

        @JvmStatic
        public suspend fun runSecondStep(transition: FadeTransition) {
            ClipModifiers.runInScope(FadeStep(transition, null, 1))
        }

        @JvmStatic
        public suspend fun runThirdStep(transition: FadeTransition) {
            ClipModifiers.runInScope(FadeStep(transition, null, 2))
        }

        @JvmStatic
        public suspend fun runFourthStep(transition: FadeTransition) {
            ClipModifiers.runInScope(FadeStep(transition, null, 3))
        }
    }
}

/*
 * A suspend lambda that maps the spec's value through the DEFAULT_COLOR curve and snaps the
 * holder's animatable straight to the result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatAnimationCoroutine(
    private val holder: FloatHolder,
    private val spec: FloatSpec
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = holder.animatable

        val curve = FloatAnimationCurve.DEFAULT_COLOR
        // The curve output, not the raw spec value, is what the animatable receives.
        val resolvedCurve = curve.transform(spec.value)

        controller.snapTo(resolvedCurve)
    }
}

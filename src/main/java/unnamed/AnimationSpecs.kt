/*
 * Builds remembered Compose animations for Float and DpValue targets by routing both through
 * animateAsState. That function creates one Animatable from the first target and pushes each later
 * target into a conflated channel from a side effect. It then launches BackgroundWorkCoroutine
 * over the channel, the Animatable and the latest spec, and hands the animation back as a
 * ValueProvider.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.channels.Channel
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object AnimationSpecs {

    /**
     * Default spring parameters, but with a visibility threshold of 0.4 in DpValue units.
     */
    val lowDampingSpring: SpringSpec<DpValue> = spring(visibilityThreshold = DpValue(0.4f))
    val defaultSpring: SpringSpec<Float> = spring()
    val standard: androidx.compose.animation.core.TweenSpec<Float> = androidx.compose.animation.core.tween()

    @Composable
    fun animateDp(
        targetValue: Float,
        animationSpec: BoundedAnimationSpec<DpValue> = lowDampingSpring,
        label: String = "DpAnimation"
    ): ValueProvider<DpValue> {
        return animateAsState(
            targetValue = DpValue(targetValue),
            typeConverter = ViewUtils.typePairCompact,
            animationSpec = animationSpec,
            label = label
        )
    }

    @Composable
    fun animateFloat(
        targetValue: Float,
        spring: AnimationSpec<Float> = defaultSpring,
        label: String = "FloatAnimation"
    ): ValueProvider<Float> {
        // The identity check means only the exact defaultSpring instance is swapped for a spring
        // with threshold 0.01, remembered so it is built once per call site; any other spec, even
        // an equal one, is used as given.
        val sp = if (spring === defaultSpring) {
            remember(0.01f) { spring(visibilityThreshold = 0.01f) }
        } else {
            spring
        }
        return animateAsState(
            targetValue = targetValue,
            typeConverter = ViewUtils.typePairDefault,
            animationSpec = sp,
            label = label
        )
    }

    @Composable
    fun <T, V : AnimationVector> animateAsState(
        targetValue: T,
        typeConverter: FlowResult<T, V>,
        animationSpec: AnimationSpec<T>,
        visibilityThreshold: Float? = null,
        label: String
    ): ValueProvider<T> {
        val exceptionHandler = remember {
            mutableStateOf<ValueProvider<T>?>(null)
        }
        // Created once from the first target; later targets reach it only through the channel.
        val animation = remember {
            Animatable(targetValue, typeConverter, visibilityThreshold)
        }
        val runAnim = rememberUpdatedState(null)
        // When a threshold is given and differs from the spring's c, the spring is rebuilt from
        // its a and b with that threshold in place of c; any other spec passes through unchanged.
        val spec = if (visibilityThreshold != null
            && animationSpec is SpringSpec<T>
            && animationSpec.c != visibilityThreshold
        ) {
            SpringSpec(
                animationSpec.a,
                animationSpec.b,
                visibilityThreshold
            )
        } else {
            animationSpec
        }

        val listener = rememberUpdatedState(spec)
        // Conflated, so when targets change faster than they are taken, only the newest one is
        // kept.
        val produceState = remember {
            Channel<T>(Channel.CONFLATED)
        }
        // Keyed on targetValue, so each target change yields a new send lambda for the side
        // effect.
        val sendTarget = remember(produceState, targetValue) {
            { produceState.trySend(targetValue) }
        }
        ModuleUtils.sideEffect(sendTarget)
        val controlledAnim = remember(produceState, animation, listener, runAnim) {
            BackgroundWorkCoroutine(
                produceState,
                animation,
                listener,
                runAnim,
                null
            )
        }
        ModuleUtils.launchedEffect(produceState, controlledAnim)
        return exceptionHandler.value ?: animation.animationState
    }
}

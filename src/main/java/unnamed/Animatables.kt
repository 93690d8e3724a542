/*
 * Creates a float Animatable that starts at the given value.
 */
package unnamed

object Animatables {
    @JvmStatic fun of(initialValue: Float): FloatAnimatable = androidx.compose.animation.core.Animatable(initialValue)
}

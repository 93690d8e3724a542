/*
 * Holds a slide animation's spec and a lambda mapping the target layout size to a slide offset,
 * with equality and hashing over both.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

class SlideSpec(
    animationSpec: AnimationSpec<*>,
    slideOffset: (IntSize) -> IntOffset,
) {
    /**
     * Lambda that takes a [IntSize] of the target layout and returns a slide-in/out distance.
     */
    val slideOffset: (IntSize) -> IntOffset = slideOffset
    val animationSpec: AnimationSpec<*> = animationSpec

    override fun toString(): String {
        return "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlideSpec) return false

        // Lambdas do not override equals, so two specs built from separately created but identical
        // lambdas compare unequal.
        if (slideOffset != other.slideOffset) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slideOffset.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }
}

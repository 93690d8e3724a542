/*
 * Holds a scale factor, a packed transform origin and an animation spec, with hand-written
 * equality, hashing and text form.
 */
package unnamed

class Scale(
    val scale: Float,
    val transformOrigin: Long,
    val animationSpec: androidx.compose.animation.core.FiniteAnimationSpec<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Scale) return false
        // compareTo makes NaN equal to NaN and 0.0f different from -0.0f.
        if (scale.compareTo(other.scale) != 0) return false
        if (transformOrigin != other.transformOrigin) return false
        if (animationSpec != other.animationSpec) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed as (scale.hashCode()*31 + transformOrigin.hashCode())*31 +
        // animationSpec.hashCode().
        val result = scale.hashCode() * 31
        val withOrigin = (result + transformOrigin.hashCode()) * 31
        return animationSpec.hashCode() + withOrigin
    }

    override fun toString(): String {
        // The origin prints as its raw packed Long.
        val originStr = "TransformOrigin(packedValue=$transformOrigin)"
        return "Scale(scale=${scale}, transformOrigin=${originStr}, animationSpec=${animationSpec})"
    }
}

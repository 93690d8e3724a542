/*
 * Describes an animation repeated without end and builds its vectorized form. Construction rejects
 * a spec that has no duration.
 */
package unnamed

class InfiniteRepeatableSpec(
    val animationSpec: ValueConverter2,
    val repeatMode: RepeatMode,
    val iterations: Long
) : Listener {

    init {
        // A LayoutKey counts as zero-length when both major and minor are 0, and any other spec
        // only when it is a SnapSpec.
        val isZeroDuration = if (this.animationSpec is LayoutKey) {
            this.animationSpec.major == 0 && this.animationSpec.minor == 0
        } else {
            this.animationSpec is SnapSpec
        }

        if (isZeroDuration) {
            throw IllegalArgumentException("Animation to be infinitely repeated cannot have a 0-duration")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is InfiniteRepeatableSpec
            && other.animationSpec == this.animationSpec
            && other.repeatMode === this.repeatMode
            && other.iterations == this.iterations
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = this.animationSpec.hashCode()
        result = (result * 31 + this.repeatMode.hashCode()) * 31
        return result + this.iterations.hashCode()
    }

    override fun vectorize(converter: TypeConverter): VectorConverter {
        val animation = this.animationSpec.convert(converter)
        val spec = VectorizedInfiniteRepeatableSpec()
        spec.animation = animation
        spec.repeatMode = this.repeatMode
        // Delay and duration are in milliseconds, so 100 + 300 gives 400 ms, stored as 400,000,000
        // ns.
        spec.durationNanos = (animation.getDelayMillis() + animation.getDurationMillis()) * 1000000L
        // iterations is scaled by the same millisecond-to-nanosecond factor.
        spec.iterationsNanos = this.iterations * 1000000L
        return spec
    }
}

/*
 * Holds one loudness measurement as immutable values, with value-based equality, hashing and a
 * readable string.
 */
package unnamed

class LoudnessInfo(
    val status: String,
    val channelCount: Int,
    val contentLufs: Double,
    val range: Double,
    val gain: Float,
    val targetLufs: Float,
    val outputLufs: Float
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LoudnessInfo) {
            val q = other
            // Floating fields are compared with compareTo, so NaN equals NaN, while 0.0 and -0.0
            // are unequal.
            return status == q.status && channelCount == q.channelCount && contentLufs.compareTo(q.contentLufs) == 0 && range.compareTo(q.range) == 0 && gain.compareTo(q.gain) == 0 && targetLufs.compareTo(q.targetLufs) == 0 && outputLufs.compareTo(q.outputLufs) == 0
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the fields together in declaration order, starting from status and ending by
        // adding outputLufs.
        return outputLufs.hashCode() + JsonLogger.mixFloat(JsonLogger.mixFloat(FormatUtils.hashCombineDouble(range, FormatUtils.hashCombineDouble(contentLufs, HashUtils.mixInt(channelCount, status.hashCode() * 31, 31), 31), 31), gain, 31), targetLufs, 31)
    }

    override fun toString(): String {
        // The text begins with Loudness rather than the class name.
        return "Loudness(status=${status}, channelCount=${channelCount}, contentLufs=${contentLufs}, range=${range}, gain=${gain}, targetLufs=${targetLufs}, outputLufs=${outputLufs})"
    }
}

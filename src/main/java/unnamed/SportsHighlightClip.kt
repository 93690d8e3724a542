/*
 * Holds a sports highlight clip's title, duration, category, code and thumbnail URL. Clips are
 * equal only when all five match, and the hash combines them in that same order.
 */
package unnamed

class SportsHighlightClip constructor(
    val title: String,
    val duration: Long,
    val category: String,
    val code: String,
    val thumbnailUrl: String,
) {
    override fun hashCode(): Int {
        var result = title.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so large durations still change
        // the result.
        result = result * 31 + duration.hashCode()
        result = result * 31 + category.hashCode()
        result = result * 31 + code.hashCode()
        return result * 31 + thumbnailUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SportsHighlightClip && title == other.title && duration == other.duration &&
            category == other.category && code == other.code && thumbnailUrl == other.thumbnailUrl
    }

    override fun toString(): String =
        "SportsHighlightClip(title=$title, duration=$duration, category=$category, code=$code, thumbnailUrl=$thumbnailUrl)"
}

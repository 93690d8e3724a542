/*
 * Immutable snapshot of one media item's download state, with value equality. equals, hashCode and
 * toString each cover all six properties in declaration order, so adding a property means updating
 * all three.
 */
package unnamed

class DownloadProgressInfo(
    val firstMedia: Media2,
    val downloadPercentage: Float?,
    val downloadBytes: Long?,
    val preparingSubtitles: Boolean,
    val downloading: Boolean,
    val removing: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadProgressInfo) {
            return false
        }
        if (this.firstMedia != other.firstMedia) {
            return false
        }
        // Casting to Any? makes this compare through Float.equals rather than IEEE ==. NaN
        // therefore equals NaN, while 0.0f and -0.0f differ, which keeps equals consistent with
        // Float.hashCode.
        if ((this.downloadPercentage as Any?) != (other.downloadPercentage as Any?)) {
            return false
        }
        if (this.downloadBytes != other.downloadBytes) {
            return false
        }
        // Booleans are checked last. The first mismatching field returns false, and only removing
        // decides the final result.
        return if (this.preparingSubtitles != other.preparingSubtitles) false else if (this.downloading != other.downloading) false else this.removing == other.removing
    }

    override fun hashCode(): Int {
        // Each field's hash is added and the sum multiplied by 31. Null percentage or byte values
        // contribute 0, and Int overflow simply wraps.
        var result = this.firstMedia.hashCode() * 31
        result = (result + (this.downloadPercentage?.hashCode() ?: 0)) * 31
        result = (result + (this.downloadBytes?.hashCode() ?: 0)) * 31
        result = (result + this.preparingSubtitles.hashCode()) * 31
        result = (result + this.downloading.hashCode()) * 31
        return result + this.removing.hashCode()
    }

    /**
     * Produces e.g. DownloadProgressInfo(firstMedia=..., downloadPercentage=null, ...), with nulls
     * printed as "null".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("DownloadProgressInfo(")
        builder.append("firstMedia=")
        builder.append(this.firstMedia)
        builder.append(", downloadPercentage=")
        builder.append(this.downloadPercentage)
        builder.append(", downloadBytes=")
        builder.append(this.downloadBytes)
        builder.append(", preparingSubtitles=")
        builder.append(this.preparingSubtitles)
        builder.append(", downloading=")
        builder.append(this.downloading)
        builder.append(", removing=")
        builder.append(this.removing)
        builder.append(")")
        return builder.toString()
    }
}

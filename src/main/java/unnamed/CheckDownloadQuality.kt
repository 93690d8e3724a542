/*
 * Wraps a DownloadQuality as a BaseSpec whose equality, hash and text all come from that one
 * quality value alone.
 */
package unnamed

class CheckDownloadQuality constructor(val quality: DownloadQuality) : BaseSpec() {
    override fun hashCode(): Int = quality.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckDownloadQuality) return false
        if (quality != other.quality) return false
        return true
    }

    override fun toString(): String = "CheckDownloadQuality(quality=$quality)"
}

/*
 * Holds a playback URL with DRM and trailer flags, and compares by value over all three fields.
 */
package unnamed

// The playback content that the debug overlay describes (renamed from a second class named Content).
class DebugContent(val url: String, val isDrm: Boolean, val isTrailer: Boolean) {
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once; otherwise only another DebugContent matching url,
        // isDrm and isTrailer is equal, and null or any other type is not.
        if (this !== other) {
            if (other is DebugContent) {
                if (this.url == other.url && this.isDrm == other.isDrm && this.isTrailer == other.isTrailer) {
                    return true
                }
            }

            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (HashUtils.combine(this.url.hashCode() * 31, 31, this.isDrm) + this.isTrailer.hashCode())
    }

    override fun toString(): String {
        return "Content(url=${this.url}, isDrm=${this.isDrm}, isTrailer=${this.isTrailer})"
    }
}

/*
 * Ad event that pairs a trigger time with a url, compared and hashed by both.
 */
package unnamed

class ShortsAdEvent(val triggerTime: Int, val url: String) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is ShortsAdEvent && triggerTime == other.triggerTime && url == other.url
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, triggerTime 2 gives 62 plus the url hash.
        return (triggerTime * 31) + url.hashCode()
    }

    override fun toString(): String {
        return "ShortsAdEvent(triggerTime=" + triggerTime + ", url=" + url + ")"
    }
}

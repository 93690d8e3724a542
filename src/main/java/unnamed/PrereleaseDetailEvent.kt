/*
 * Screen event that carries one prerelease detail, with equality and hash based only on that
 * detail, so two events holding equal details are interchangeable.
 */
package unnamed

internal class PrereleaseDetailEvent(
    val detail: ContentInfoAndPreReleaseDetail
) : ScreenEvent {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrereleaseDetailEvent) {
            return false
        }
        val otherEvent = other as PrereleaseDetailEvent
        return detail == otherEvent.detail
    }

    override fun hashCode(): Int {
        return detail.hashCode()
    }

    override fun toString(): String {
        return "PrereleaseDetail(detail=$detail)"
    }
}

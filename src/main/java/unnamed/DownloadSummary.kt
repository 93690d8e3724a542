/*
 * Holds one download's identifiers, display names, state, duration and expiry as immutable values,
 * with value semantics written by hand: equals, hashCode and toString each walk the same twelve
 * fields in declaration order.
 */
package unnamed

class DownloadSummary(
    val id: Long,
    val state: DownloadState,
    val mediaCode: String,
    val title: String,
    val programCode: String,
    val programName: String,
    val channelCode: String,
    val channelName: String,
    val categoryCode: String,
    val categoryName: String,
    val duration: Long,
    val expiresOn: Long
) {
    /**
     * Identity short-circuits first; otherwise all twelve fields must match, with strings compared
     * by content and state through its own equals.
     */
    override fun equals(other: Any?) = this === other || other is DownloadSummary &&
        id == other.id && state == other.state && mediaCode == other.mediaCode &&
        title == other.title && programCode == other.programCode &&
        programName == other.programName && channelCode == other.channelCode &&
        channelName == other.channelName && categoryCode == other.categoryCode &&
        categoryName == other.categoryName && duration == other.duration &&
        expiresOn == other.expiresOn

    override fun hashCode(): Int {
        // Seeding with the id and multiplying by 31 before each field keeps hashes consistent with
        // equals, so any field added to equals must be added here too.
        var result = id.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + mediaCode.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + programCode.hashCode()
        result = 31 * result + programName.hashCode()
        result = 31 * result + channelCode.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + categoryCode.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + expiresOn.hashCode()
        return result
    }

    /**
     * Lists all twelve fields by name, in constructor order.
     */
    override fun toString() = "DownloadSummary(id=$id, state=$state, mediaCode=$mediaCode, " +
        "title=$title, programCode=$programCode, programName=$programName, " +
        "channelCode=$channelCode, channelName=$channelName, categoryCode=$categoryCode, " +
        "categoryName=$categoryName, duration=$duration, expiresOn=$expiresOn)"
}

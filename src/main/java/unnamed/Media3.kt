/*
 * Downloaded media record extending MediaBase, with hand-written toString, equals and hashCode
 * that cover the same sixteen properties a data class would. The companion's withState is the only
 * way shown to change the download state: it builds a new instance instead of mutating one. A
 * property added to the constructor has to be added to all four places, or equality, hashing and
 * copying drift apart.
 */
package unnamed

class Media3(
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
    val sequence: Int,
    val gradeCode: String,
    val playingPosition: Long,
    val duration: Long,
    val expiresOn: Long,
    val thumbnail: String,
) : MediaBase() {

    /**
     * The label reads Media, not Media3, so log output does not show the exact class name.
     */
    override fun toString(): String {
        return "Media(id=$id, state=$state, mediaCode=$mediaCode, title=$title, programCode=$programCode, programName=$programName, channelCode=$channelCode, channelName=$channelName, categoryCode=$categoryCode, categoryName=$categoryName, sequence=$sequence, gradeCode=$gradeCode, playingPosition=$playingPosition, duration=$duration, expiresOn=$expiresOn, thumbnail=$thumbnail)"
    }

    /**
     * The reference check is a shortcut; after it, every property must match for two instances to
     * be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Media3 &&
            id == other.id &&
            state == other.state &&
            mediaCode == other.mediaCode &&
            title == other.title &&
            programCode == other.programCode &&
            programName == other.programName &&
            channelCode == other.channelCode &&
            channelName == other.channelName &&
            categoryCode == other.categoryCode &&
            categoryName == other.categoryName &&
            sequence == other.sequence &&
            gradeCode == other.gradeCode &&
            playingPosition == other.playingPosition &&
            duration == other.duration &&
            expiresOn == other.expiresOn &&
            thumbnail == other.thumbnail
    }

    /**
     * Folds each property in with a multiplier of 31, in the same order as equals. Objects that
     * are equal therefore always hash the same. For example, an instance and its withState copy
     * with the same state produce the same hash.
     */
    override fun hashCode(): Int {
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
        result = 31 * result + sequence.hashCode()
        result = 31 * result + gradeCode.hashCode()
        result = 31 * result + playingPosition.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + expiresOn.hashCode()
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    companion object {

        /**
         * Returns a copy in which only state is replaced and the passed media is left unchanged,
         * which keeps instances usable as immutable values in sets and maps.
         */
        fun withState(
            media: Media3,
            newState: DownloadState,
        ): Media3 = media.run {
            Media3(
                id = id,
                state = newState,
                mediaCode = mediaCode,
                title = title,
                programCode = programCode,
                programName = programName,
                channelCode = channelCode,
                channelName = channelName,
                categoryCode = categoryCode,
                categoryName = categoryName,
                sequence = sequence,
                gradeCode = gradeCode,
                playingPosition = playingPosition,
                duration = duration,
                expiresOn = expiresOn,
                thumbnail = thumbnail
            )
        }
    }
}

/*
 * Holds the metadata of one on-demand video as an immutable data class: codes, names, synopses,
 * broadcast schedule, people, genre, flags and image URLs. The hand-written equals, hashCode and
 * toString replace the ones a data class would generate, while copy and the componentN functions
 * are still generated from the constructor. All three overrides cover exactly the thirty-five
 * constructor properties. subTitle is recomputed from episodeName and programName on every access
 * and takes no part in them.
 */
package unnamed

/**
 * Only duration, episodeSort and the four Boolean flags are non-null; every other property,
 * including broadcastDateTime, may be absent. The broadcast week, state, hour and minute are kept
 * as strings rather than numbers. directors and actors are untyped lists.
 */
data class VodContentInfo(
    val episodeCode: String?,
    val programCode: String?,
    val programName: String?,
    val channelCode: String?,
    val channelName: String?,
    val contentCode: String?,
    val gradeCode: String?,
    val episodeName: String?,
    val episodeSynopsis: String?,
    val synopsis: String?,
    val broadcastDateTime: Long?,
    val duration: Long,
    val fanContent: Boolean,
    val posterImageUrl: String?,
    val directorsFormatted: String?,
    val actorsFormatted: String?,
    val directors: List<*>?,
    val actors: List<*>?,
    val subGenre: String?,
    val broadcastWeek: String?,
    val broadcastState: String?,
    val broadcastHour: String?,
    val broadcastMinute: String?,
    val koccContent: Boolean,
    val tvingOriginal: Boolean,
    val tvingExclusive: Boolean,
    val clipType: String?,
    val mainCategoryCode: String?,
    val genre: String?,
    val seasonProgramCode: String?,
    val episodeSort: Int,
    val episodeImageUrl: String?,
    val programHorizontalImageUrl: String?,
    val programVerticalImageUrl: String?,
    val billingPackageIds: String?,
) {
    /** The line under the playback title: the program's name when the title is the episode's own name. */
    val subTitle: String? get() = if (episodeName.isNullOrEmpty()) null else programName
    override fun equals(other: Any?): Boolean {
        // An identical reference returns true at once. Otherwise properties are checked in
        // declaration order, and the first mismatch returns false.
        if (this === other) return true

        if (other !is VodContentInfo) return false

        if (episodeCode != other.episodeCode) return false

        if (programCode != other.programCode) return false

        if (programName != other.programName) return false

        if (channelCode != other.channelCode) return false

        if (channelName != other.channelName) return false

        if (contentCode != other.contentCode) return false

        if (gradeCode != other.gradeCode) return false

        if (episodeName != other.episodeName) return false

        if (episodeSynopsis != other.episodeSynopsis) return false

        if (synopsis != other.synopsis) return false

        if (broadcastDateTime != other.broadcastDateTime) return false

        if (duration != other.duration) return false

        if (fanContent != other.fanContent) return false

        if (posterImageUrl != other.posterImageUrl) return false

        if (directorsFormatted != other.directorsFormatted) return false

        if (actorsFormatted != other.actorsFormatted) return false

        // Lists compare element by element, so two separate lists with the same entries in the
        // same order are equal. A null list differs from an empty one.
        if (directors != other.directors) return false

        if (actors != other.actors) return false

        if (subGenre != other.subGenre) return false

        if (broadcastWeek != other.broadcastWeek) return false

        if (broadcastState != other.broadcastState) return false

        if (broadcastHour != other.broadcastHour) return false

        if (broadcastMinute != other.broadcastMinute) return false

        if (koccContent != other.koccContent) return false

        if (tvingOriginal != other.tvingOriginal) return false

        if (tvingExclusive != other.tvingExclusive) return false

        if (clipType != other.clipType) return false

        if (mainCategoryCode != other.mainCategoryCode) return false

        if (genre != other.genre) return false

        if (seasonProgramCode != other.seasonProgramCode) return false

        if (episodeSort != other.episodeSort) return false

        if (episodeImageUrl != other.episodeImageUrl) return false

        if (programHorizontalImageUrl != other.programHorizontalImageUrl) return false

        if (programVerticalImageUrl != other.programVerticalImageUrl) return false

        if (billingPackageIds != other.billingPackageIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds all thirty-five properties as 31 * result + hash, and Int overflow wraps silently.
        // With only two properties a and b this would give 31 * hash(a) + hash(b); each further
        // property multiplies the running value by 31 once more. A null adds 0, and a Boolean adds
        // 1231 for true or 1237 for false.
        var result = 0
        result = 31 * result + episodeCode.hashCode()
        result = 31 * result + programCode.hashCode()
        result = 31 * result + programName.hashCode()
        result = 31 * result + channelCode.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + contentCode.hashCode()
        result = 31 * result + gradeCode.hashCode()
        result = 31 * result + episodeName.hashCode()
        result = 31 * result + episodeSynopsis.hashCode()
        result = 31 * result + synopsis.hashCode()
        // A Long hashes to its high 32 bits XOR its low 32 bits. A broadcastDateTime or duration
        // of 90 therefore adds 90, and a missing broadcastDateTime adds 0.
        result = 31 * result + broadcastDateTime.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + fanContent.hashCode()
        result = 31 * result + posterImageUrl.hashCode()
        result = 31 * result + directorsFormatted.hashCode()
        result = 31 * result + actorsFormatted.hashCode()
        // List hashes come from their elements, which keeps them consistent with the element-wise
        // comparison in equals.
        result = 31 * result + directors.hashCode()
        result = 31 * result + actors.hashCode()
        result = 31 * result + subGenre.hashCode()
        result = 31 * result + broadcastWeek.hashCode()
        result = 31 * result + broadcastState.hashCode()
        result = 31 * result + broadcastHour.hashCode()
        result = 31 * result + broadcastMinute.hashCode()
        result = 31 * result + koccContent.hashCode()
        result = 31 * result + tvingOriginal.hashCode()
        result = 31 * result + tvingExclusive.hashCode()
        result = 31 * result + clipType.hashCode()
        result = 31 * result + mainCategoryCode.hashCode()
        result = 31 * result + genre.hashCode()
        result = 31 * result + seasonProgramCode.hashCode()
        result = 31 * result + episodeSort.hashCode()
        result = 31 * result + episodeImageUrl.hashCode()
        result = 31 * result + programHorizontalImageUrl.hashCode()
        result = 31 * result + programVerticalImageUrl.hashCode()
        result = 31 * result + billingPackageIds.hashCode()
        return result
    }

    /**
     * The four Boolean flags are labelled isFanContent, isKoccContent, isTvingOriginal and
     * isTvingExclusive, not by their property names. A log search for fanContent= will not match
     * them.
     */
    override fun toString(): String {
        return "VodContentInfo(episodeCode=$episodeCode, programCode=$programCode, programName=$programName, channelCode=$channelCode, channelName=$channelName, contentCode=$contentCode, gradeCode=$gradeCode, episodeName=$episodeName, episodeSynopsis=$episodeSynopsis, synopsis=$synopsis, broadcastDateTime=$broadcastDateTime, duration=$duration, isFanContent=$fanContent, posterImageUrl=$posterImageUrl, directorsFormatted=$directorsFormatted, actorsFormatted=$actorsFormatted, directors=$directors, actors=$actors, subGenre=$subGenre, broadcastWeek=$broadcastWeek, broadcastState=$broadcastState, broadcastHour=$broadcastHour, broadcastMinute=$broadcastMinute, isKoccContent=$koccContent, isTvingOriginal=$tvingOriginal, isTvingExclusive=$tvingExclusive, clipType=$clipType, mainCategoryCode=$mainCategoryCode, genre=$genre, seasonProgramCode=$seasonProgramCode, episodeSort=$episodeSort, episodeImageUrl=$episodeImageUrl, programHorizontalImageUrl=$programHorizontalImageUrl, programVerticalImageUrl=$programVerticalImageUrl, billingPackageIds=$billingPackageIds)"
    }
}

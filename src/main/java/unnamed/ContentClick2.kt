/*
 * An immutable record for a clicked team item, holding its context URL and service type.
 */
package unnamed

data class ContentClick2(
    val contextUrl: String,
    val serviceType: String,
    val teamRank: Int,
    val teamCode: String,
    val teamName: String
) : ContentClickable {
    /**
     * The printed class name is ContentClick, not ContentClick2.
     */
    override fun toString(): String =
        "ContentClick(contextUrl=$contextUrl, serviceType=$serviceType, teamRank=$teamRank, teamCode=$teamCode, teamName=$teamName)"
}

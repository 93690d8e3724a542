/*
 * Carries the options attached to an ad request for one piece of content. Most fields are nullable
 * string codes, alongside a non-null list of ad quarters, a non-null display-ad configuration, an
 * optional integer targeting value and an optional network ad volume. As a data class, its
 * equality, hashCode and copy cover every constructor property.
 */
package unnamed

/**
 * Options sent along with an ad request for the content being played.
 */
data class ContentMetadata(

    val requestUri: String?,

    val mezzoKey: String?,

    val adParams: String?,

    val subPolicyCode: String?,

    val daiAssetId: String?,

    val mcpCode: String?,

    val scpCode: String?,

    val isCC: String?,

    val naverOauthId: String?,

    val adQuarters: List<String>,

    val policyId: String?,

    val pKey: String?,

    val contentType: String?,

    val channelCode: String?,

    val programCode: String?,

    val episodeCode: String?,

    val movieCode: String?,

    val clipCode: String?,

    val clipType: String?,

    val pipChannelCode: String?,

    val pipProgramCode: String?,

    val pipEpisodeCode: String?,

    val pipMovieCode: String?,

    val targeting: Int?,

    val gradeCode: String?,

    val cKey: String?,

    val displayAds: DisplayAdsConfig,

    val contentSeg: String?,

    val userSeg: String?,

    val networkAdVolume: Float?
) {
    /**
     * Replaces the generated data class string, so output is labelled AdOptions rather than
     * ContentMetadata. Any property added to the constructor must also be added here by hand, or
     * it will be missing from this string.
     */
    override fun toString(): String =
        "AdOptions(requestUri=$requestUri, mezzoKey=$mezzoKey, adParams=$adParams, " +
            "subPolicyCode=$subPolicyCode, daiAssetId=$daiAssetId, mcpCode=$mcpCode, scpCode=$scpCode, " +
            "isCC=$isCC, naverOauthId=$naverOauthId, adQuarters=$adQuarters, policyId=$policyId, " +
            "pKey=$pKey, contentType=$contentType, channelCode=$channelCode, programCode=$programCode, " +
            "episodeCode=$episodeCode, movieCode=$movieCode, clipCode=$clipCode, clipType=$clipType, " +
            "pipChannelCode=$pipChannelCode, pipProgramCode=$pipProgramCode, " +
            "pipEpisodeCode=$pipEpisodeCode, pipMovieCode=$pipMovieCode, targeting=$targeting, " +
            "gradeCode=$gradeCode, cKey=$cKey, displayAds=$displayAds, contentSeg=$contentSeg, " +
            "userSeg=$userSeg, networkAdVolume=$networkAdVolume)"
}

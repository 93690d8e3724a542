package unnamed

/** The curtain-call banner's impression, with its type and whether it was the first one. */
class CurtainCallImpression(
    screen: LayoutOwner,
    menuReferrer: String?,
    isMore: Boolean?,
    bannerIsManual: Boolean?,
    bandType: String?,
    bandRank: Int?,
    bandName: String?,
    bandCode: String?,
    bannerRanks: List<Int>?,
    bannerCodes: List<String>?,
    bannerTitles: List<String>?,
    val curtaincallType: String?,
    val isFirstImpression: Boolean?,
) : BannerImpressionEvent(screen, menuReferrer, isMore, bannerIsManual, bandType, bandRank, bandName, bandCode,
    bannerRanks, bannerCodes, bannerTitles)

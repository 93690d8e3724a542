package unnamed

import com.ralromex.domain.home.type.BandType

/**
 * Builds the list item of a content for the band it is shown in: the content becomes its
 * [VodData], and the band type picks the item kind; other VOD bands show it as a basic item.
 */
fun ContentVo.itemBroadcastContent(bandType: BandType): TitledItem {
    val data = VodData(
        code,
        title,
        imageUrl,
        subTitle,
        backgroundTitle,
        broadcastStartDate,
        name,
        buttonImageUrl,
        titleImageUrl,
        label,
        frequency,
        duration,
        totalPlayTime,
        lastPlayTime,
        kidsId,
        kidsTypeCode,
        isNewWindow,
        linkUrl,
        seasonNumber,
        label.isGrade19
    )
    return when (bandType) {
        BandType.VOD_BASIC_RANKING -> VodRanking(data)
        BandType.VOD_BASIC_ORIGINAL -> OriginalDataHolder(data)
        BandType.VOD_SPECIAL_BUTTON -> SpecialButton(data)
        BandType.VOD_EPISODE -> EpisodeState(data)
        BandType.VOD_CATEGORY -> Category3(data)
        else -> BasicData(data)
    }
}

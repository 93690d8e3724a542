package unnamed

/**
 * A video band's item (BandRepository's C3lVideo refill): the content as a live card of the band's
 * type (the list type of the same name, else VOD_BASIC), showing the content's own image;
 * [onMapped] receives the card.
 */
fun TvingContent.toVideoContent(bandType: BandType2, onMapped: (LiveVo) -> Unit): LiveVo {
    val listType = com.ralromex.domain.home.type.BandType.entries.firstOrNull { it.name == bandType.name }
        ?: com.ralromex.domain.home.type.BandType.VOD_BASIC
    return toMappedModel(listType) { _, content -> content.imageUrl.orEmpty() }.also(onMapped)
}

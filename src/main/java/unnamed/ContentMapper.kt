package unnamed

import com.ralromex.domain.home.type.BandType as ListBandType

/** How a list page turns a content into a live card's image (TvingContent.toMappedModel's cache). */
object ContentMapper {
    /** A live band's card shows the broadcast's still shot when there is one, else the content's image. */
    @JvmField
    val LIVE_MAPPER: (ListBandType, TvingContent) -> String = { _, content ->
        content.stillShotUrl?.takeIf { it.isNotEmpty() } ?: content.imageUrl.orEmpty()
    }
}

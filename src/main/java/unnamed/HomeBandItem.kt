package unnamed

/** A home band as an item of the paged list (BandPagingResponse.toDomain's items). */
class HomeBandItem(@JvmField val band: HomeBand) : UiItem

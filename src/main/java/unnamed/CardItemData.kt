package unnamed

/** What ListUtils.ContentCard shows of a short-drama [CardItem]: its title, subtitle (meta), media kind, label and code. */
class CardItemData(
    @JvmField val title: String,
    @JvmField val meta: String?,
    @JvmField val kind: MediaType,
    @JvmField val badge: ShortDramaLabelState,
    @JvmField val contentId: String,
)

/** The card view of a short-drama item (ListUtils.ContentCard reads `item.data`). */
val CardItem.data: CardItemData
    get() = CardItemData(title, subTitle, mediaInfo.type, label, code)

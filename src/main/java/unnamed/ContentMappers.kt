package unnamed

/** Mappings from content codes and band sections to what the screens show. */
object ContentMappers {
    @JvmStatic fun parseBadgeType(code: String): ContentBadgeType = ContentBadgeType.values().firstOrNull { it.code == code } ?: ContentBadgeType.NONE

    /** The band's "more" button: shown when the band has a title; a tap hands the band's header to [onItemClick]. */
    @JvmStatic fun clickHandler(section: ItemListState, sectionIndex: Int, onItemClick: Function1<*, *>?): MoreButtonSpec =
        MoreButtonSpec(onItemClick != null && !section.header.title.isNullOrEmpty()) { (onItemClick as ((Any?) -> Any?)?)?.invoke(section.header) }
}

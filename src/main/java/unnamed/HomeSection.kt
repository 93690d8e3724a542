/*
 * A data class of sixteen fields, so equality and copy cover all of them, and its items list holds
 * nullable, untyped entries.
 */
package unnamed

data class HomeSection(
    val type: String,
    val order: Int,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val header: SectionHeader,
    val items: List<Any?>,
    val tags: List<TagItem>,
    val scrollDirection: ScrollDirection,
    val layout: BandLayout,
    val linkUrl: String?,
    val linkTitle: String?,
    val imageUrl: String?,
    val amplitude: Map<String, Any?>?,
    val rollingSeconds: Long?,
    val backgroundUrl: String?,
)

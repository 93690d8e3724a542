/*
 * A plain data implementation of EpisodeListPage that holds each page field as a constructor
 * value.
 */
package unnamed

data class EpisodeListPageData(
    override val categories: List<ContentCategory>,
    override val prevApiUrl: String,
    override val nextApiUrl: String,
    override val items: List<ContentItem>,
    override val totalCount: Int
) : EpisodeListPage

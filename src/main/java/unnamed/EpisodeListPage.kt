package unnamed

/** A page of a program's episode list as the list API gives it: its categories, items, total and the links to the neighbouring pages. */
interface EpisodeListPage {
    val categories: List<ContentCategory>
    val prevApiUrl: String
    val nextApiUrl: String
    val items: List<ContentItem>
    val totalCount: Int
}

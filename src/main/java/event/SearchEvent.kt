package event

/** What the search screen tells its host: a section of the results was chosen, or a found content was opened. */
sealed class SearchEvent {
    object Vod : SearchEvent()

    object LiveTv : SearchEvent()

    object LiveChannel : SearchEvent()

    object Movie : SearchEvent()

    data class Content(
        val keyword: String,
        val mediaCode: String,
        val contentTitle: String?,
        val categoryName: String?
    ) : SearchEvent()
}

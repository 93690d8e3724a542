package searchcontent

import event.SearchEvent

/** The event that opens a content found by a search. */
class GetSearchContentEvent {
    operator fun invoke(
        keyword: String,
        mediaCode: String,
        contentTitle: String?,
        categoryName: String?
    ): SearchEvent = SearchEvent.Content(keyword, mediaCode, contentTitle, categoryName)
}

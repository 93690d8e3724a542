/*
 * An event carrying the list of Qna items to show.
 */
package unnamed

data class ShowQnAs(
    val qnas: List<Qna>
) : QnaEvent

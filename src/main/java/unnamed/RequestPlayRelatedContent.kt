/*
 * A PlayerAction that carries the streaming media code of the related content to play.
 */
package unnamed

data class RequestPlayRelatedContent(
    val streamingMediaCode: String
) : PlayerAction

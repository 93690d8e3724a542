/*
 * A play request that carries only the media code.
 */
package unnamed

data class PlayMedia(
    val mediaCode: String
) : MediaPlayRequest()

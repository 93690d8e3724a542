/*
 * Wraps an episode code string as a content key, printed as Episode(code=…).
 */
package unnamed

data class EpisodeCode(val code: String) : ContentKey {
    override fun toString(): String = "Episode(code=$code)"
}

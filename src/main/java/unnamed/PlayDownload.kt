/*
 * Action carrying a media code, which toString prints alone.
 */
package unnamed

data class PlayDownload(val mediaCode: String) : Action {
    override fun toString() = "PlayDownload(mediaCode=$mediaCode)"
}

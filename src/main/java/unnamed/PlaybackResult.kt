// The result of a login call: its message, its data (the login info, or the user made from it) and whether it succeeded.
package unnamed

data class PlaybackResult(val message: String?, val data: Any?, val isSuccess: Boolean)

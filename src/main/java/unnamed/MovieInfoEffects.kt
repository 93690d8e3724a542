// What the movie detail view model asks its screen to do.
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class NoticeEffect(val title: String?, val message: String?, val isAdult: Boolean)
data class LoadErrorEffect(val error: Throwable)
data class PlayDownloadedEffect(val contentId: String, val title: String, val duration: Long)
data class StartDownloadEffect(val contentId: String)
data class FanAddedEffect(val contentId: String)
data class FanRemovedEffect(val contentId: String)
data class FanChangedEffect(val contentId: String)
data class AuthGateEffect(val authGate: AuthGate)
data class AutoPlayEffect(val contentId: String)
object LoginRequiredEffect

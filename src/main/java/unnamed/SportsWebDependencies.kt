package unnamed

import android.webkit.WebView
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.WebJsEventInterface
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// What SportsWebViewModel is built from: the sports page's web state, and the app's sides that its
// bridge calls reach (push settings, continuous clip play, player buttons, the talk's moderation).

/** A sports page's web view with its client and bridge; kept in [WebViewCache] by URL. */
data class WebStateInfo(
    val webView: WebView?,
    val webViewClient: WebViewClientImpl?,
    val jsEventInterface: WebJsEventInterface?,
)

/** Builds the web state of a page for [url] with the bridge [jsEventInterface]. */
fun interface WebStateFactory {
    fun create(jsEventInterface: WebJsEventInterface, url: String): WebStateInfo
}

/** The web states already built, by page URL, so a page keeps its web view between screens. */
class WebViewCache {
    val cache = HashMap<String, WebStateInfo>()
}

/** Decodes a URL passed as an argument, and gives the headers a sports page is loaded with. */
interface UrlDecoder : VideoPosterSource {
    fun decode(url: String): String = URLDecoder.decode(url, "UTF-8")
    fun getHeaders(): Map<String, String>
}

/** Whether a URL needs the user to be signed in; a failure says nothing. */
fun interface UrlChecker {
    fun check(url: String): Result<Boolean>
}

fun interface PushInfoSource {
    suspend fun getPushInfo(): Result<PushInfoVo>
}

fun interface PushInfoHandler {
    suspend fun handlePushInfo(pushInfo: PushInfoVo)
}

/** Whether clips play on one after another. */
class ContinuousPlaySettings(initial: Boolean) {
    val isContinuous: StateFlow<Boolean> = MutableStateFlow(initial)

    fun setContinuous(continuous: Boolean) {
        (isContinuous as MutableStateFlow).value = continuous
    }
}

interface ContinuousPlayRepository {
    val settings: Any
}

interface ClipPlayStateProvider {
    val repository: ContinuousPlayRepository
}

interface ClipPlayController {
    val repository: Any
}

/** Which player buttons the sports page left enabled. */
class PlayerButtonState {
    val gameListButtonEnabled = MutableStateFlow(true)
    val continuousClipButtonEnabled = MutableStateFlow(true)
    val channelListButtonEnabled = MutableStateFlow(true)
    val clipPlaylistButtonEnabled = MutableStateFlow(true)
    val switchChannelButtonEnabled = MutableStateFlow(true)
    val cleanAudioButtonEnabled = MutableStateFlow(false)

    fun update(
        gameList: Boolean,
        continuousClip: Boolean,
        channelList: Boolean,
        clipPlaylist: Boolean,
        switchChannel: Boolean,
        cleanAudio: Boolean,
    ) {
        gameListButtonEnabled.value = gameList
        continuousClipButtonEnabled.value = continuousClip
        channelListButtonEnabled.value = channelList
        clipPlaylistButtonEnabled.value = clipPlaylist
        switchChannelButtonEnabled.value = switchChannel
        cleanAudioButtonEnabled.value = cleanAudio
    }
}

/** The talk messages this user hid (pinned ones) or reported, which the page asks back for. */
class TvingTalkModerator {
    private val hidden = LinkedHashSet<Long>()
    private val reported = LinkedHashSet<Long>()

    fun hidePinnedMessage(messageId: Long) {
        synchronized(this) { hidden.add(messageId) }
    }

    fun reportMessage(messageId: Long) {
        synchronized(this) { reported.add(messageId) }
    }

    fun getHiddenMessageIds(): List<Long> = synchronized(this) { hidden.toList() }

    fun getReportedMessageIds(): List<Long> = synchronized(this) { reported.toList() }
}

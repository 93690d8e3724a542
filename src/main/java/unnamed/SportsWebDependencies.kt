package unnamed

import android.webkit.WebView
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.WebJsEventInterface
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// What SportsWebViewModel is built from: the sports page's web state, and the app's sides that its
// bridge calls reach (push settings, continuous clip play, player buttons, the talk's moderation).

/** A sports page's web view with its client and bridge; kept in SubtitleSettings.cache by URL. */
data class WebStateInfo(
    val webView: WebView?,
    val webViewClient: WebViewClientImpl?,
    val jsEventInterface: WebJsEventInterface?,
)

/**
 * Builds the web state of a page for [url] with the bridge [jsEventInterface] (the player state's
 * side of SportsWebViewModel, SwitchingProvider case 67): a fresh web client over the bridge; the
 * screen puts the state's page into its own web view.
 */
fun PlayerStateHolder.create(jsEventInterface: WebJsEventInterface, url: String): WebStateInfo =
    WebStateInfo(null, WebViewClientImpl(), jsEventInterface)

/** Decodes a URL passed as an argument, and gives the headers a sports page is loaded with. */
interface UrlDecoder : VideoPosterSource {
    fun decode(url: String): String = URLDecoder.decode(url, "UTF-8")
    fun getHeaders(): Map<String, String>
}

/** Whether a URL needs the user to be signed in; a failure says nothing. */
fun interface UrlChecker {
    fun check(url: String): Result<Boolean>
}

/** The push settings the sports page asks for: the stored push info over the settings' context (ComponentHolder.loadPushInfo). */
suspend fun PlayerSettingWriter.getPushInfo(): Result<PushInfoVo> = runCatching {
    ComponentHolder(PushPreferences(settings.context, PreferenceStore(settings.context))).loadPushInfo()
}

/** Stores the push settings the sports page set (ComponentHolder.savePushInfo). */
suspend fun PlayerSettingObserver.handlePushInfo(pushInfo: PushInfoVo) {
    ComponentHolder(PushPreferences(settings.context, PreferenceStore(settings.context))).savePushInfo(pushInfo)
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

/** The app's one continuous-clip-play setting, that the clip play state reads and the controller sets. */
object ClipContinuousPlay : ContinuousPlayRepository {
    override val settings: Any = ContinuousPlaySettings(true)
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

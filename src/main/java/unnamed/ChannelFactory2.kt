package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI

/**
 * The out-stream ad screen's ad holder (ContentLambda4 remembers one over its feature holder):
 * [load] asks for the ad again, e.g. after a failed load (ActionThunk kind 10 through
 * [LiveDataSourceJob]). Its companion loads the cast screen's background artwork
 * (ExpandedControlsActivity).
 */
class ChannelFactory2(val featureHolder: Any?) {
    /** TaggedWrapper's kind-27 target: the ad holder over the [context] (no feature holder beyond it). */
    constructor(context: android.content.Context, extra: Any?) : this(extra ?: context)

    private val loads = MutableStateFlow(0)

    /** How many times the ad was asked for; the ad view (re)loads on each change. */
    val loadRequests: StateFlow<Int> get() = loads

    /** Asks for the ad (again). */
    suspend fun load() {
        loads.value = loads.value + 1
    }

    companion object {
        /**
         * Loads [url] into [view] at [width] pixels wide (the height follows the image), relative to
         * [options]' image host; [placeholderRes] shows while loading and on failure.
         */
        @JvmStatic
        fun loadImage(view: ImageView, url: String, options: CastImageOptions, width: Int, placeholderRes: Int) {
            val address = if (url.startsWith("http://") || url.startsWith("https://") || options.imageHost.isEmpty()) url
                else options.imageHost + url
            Glide.with(view)
                .load(address)
                .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes).override(width, Target.SIZE_ORIGINAL))
                .into(view)
        }
    }
}

/** The compiled suspend lambda that ActionThunk kind 10 launches: the ad holder's [ChannelFactory2.load]. */
class LiveDataSourceJob(
    private val source: ChannelFactory2,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.load()
    }
}

/** What the cast screen's artwork loads relative to: the image server's host ("" when it is not known). */
data class CastImageOptions(val imageHost: String)

/** The player screen's image requests (PlayerViewModel.playbackRequestHolder): the image server they go to. */
class PlaybackRequestHolder {
    fun getPlaybackRequest(): Result<String> = runCatching { CNAPI.IMAGE_HOST }
}

/**
 * The movie on the movie detail screen, as its event logs report it (ActionThunk kind 19,
 * MovieDetails.movie, ContentEventHandler).
 */
data class ResumeSession(
    @JvmField val mediaCode: String,
    @JvmField val programName: String?,
    @JvmField val categoryCode: String?,
    @JvmField val categoryName: String?,
    @JvmField val billingPackageTag: String?,
    @JvmField val contentType: String? = null,
) {
    val contentCode: String get() = mediaCode
    val contentName: String? get() = programName
}

/** A live screen state that is a channel to play (ActionThunk kind 1 re-prepares a stopped player with it). */
data class BookmarkState(val bookmark: LiveBookmark)

/** The channel of a [BookmarkState]: its media code ("" for none), its user, and whether it may play. */
data class LiveBookmark(val mediaCode: String, val isLoggedIn: Boolean, val userId: String?, val isPlayable: Boolean)

/** The signed-in session, as the live screens check a channel's user against it. */
object AuthSessionHolder {
    @JvmField val appLogging = SessionKeyCheck()
}

/** Whether a user id is the signed-in user's (the "CUST_ID" the log-in stored, as StoreHolder.getUserId reads it). */
class SessionKeyCheck {
    fun isValidKey(userId: String?): Boolean =
        !userId.isNullOrEmpty() &&
            userId == PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getContext()).getString("CUST_ID", "")
}

/** A view model's state flow, as its callers read it (LiveMenuViewModel.getScreenState().flow). */
class StateFlowHandle(val flow: StateFlow<Any?>)

/**
 * What FlowCollectSuspendLambda arity 2 runs a request through (AppLaunchTask's startup banner
 * request): [request] calls the block with the two flags, [deliver] hands the answer's body back
 * with the block, and [progress] follows the request.
 */
interface FlowRequestOwner {
    val progress: FlowRequestProgress

    /** Readies the owner for a first request (called while [FlowRequestProgress.isActive] is false). */
    fun prepare()

    suspend fun request(flag: Boolean, option: Boolean, block: Function1<Any?, Any?>): FlowRequestResponse

    fun deliver(body: Any?, block: Function1<Any?, Any?>)
}

/** How a [FlowRequestOwner]'s request goes: whether one ran already, and its two completion steps. */
interface FlowRequestProgress {
    val isActive: StateFlow<Boolean>

    fun onLoaded()

    fun onFinished()
}

/** A [FlowRequestOwner]'s answer (emitted whole), with its [body]. */
open class FlowRequestResponse(val body: Any?)

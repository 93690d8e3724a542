/*
 * A holder whose three untyped slots, state, delegate and helper, are filled in a different way by
 * each constructor, and whose methods cast those slots to whatever role they serve. It can forward
 * ad playback calls to an AdPlayback, act as an ad data source that runs remote calls through an
 * ApiCallRunner, react to finished tasks in a retry queue, and resolve API base URLs from stored
 * preferences. It also keeps audio and codec details and a title. Each method relies on the
 * constructor or setter having put the matching type into the slot it reads, because the casts
 * throw when the slot holds anything else.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.view.Choreographer
import com.facebook.Profile
import com.google.android.gms.internal.play_billing.zzbw
import com.google.common.collect.ImmutableList
import com.ralromex.core.data.remote.source.ad.AdDataSource
import com.ralromex.core.data.remote.source.service.AdApiService
import com.ralromex.logger.TvingLog
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executors
import net.cj.cjhv.gs.tving.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.startup.StartupException
import androidx.media3.common.DataReader

class CommunityApiHolder : AdDataSource, TaskCompletionListener, AdPlayback {
    var state: Any? = null
    var delegate: Any? = null
    var helper: Any? = null

    /** As WebUrlBuilder's watch-grade source (CheckWhiteListUseCase.holder): the preference store it reads. */
    @JvmField var value: Any? = null

    /** As Conviva's audio state (ConvivaCollectorImpl.resourceInfo): the audio language and original audio language, the channel count, and whether an audio mode is on. */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var channels: Int? = null
    @JvmField var audioModeOn: Boolean? = null

    /** Keeps each given part of the audio state (SearchStateUpdater passes null for the parts it leaves). */
    fun update(language: String?, originalLanguage: String?, channelCount: Int?, modeOn: Boolean?) {
        if (language != null) primary = language
        if (originalLanguage != null) secondary = originalLanguage
        if (channelCount != null) channels = channelCount
        if (modeOn != null) audioModeOn = modeOn
    }

    /** The base URL of an API client's host group (ApiServiceFactory.create). */
    fun resolveHost(endpoint: AnalyticsContext): String = endpointHost(endpoint)

    /**
     * With kind 16, all three slots are filled: a pool sized 16, an EntryTable and a SyncLock(0).
     * Any other kind sets only state, so delegate and helper stay null.
     */
    constructor(kind: Int) {
        when (kind) {
            16 -> {
                delegate = SizedPool(16)
                val arr = LongArrays.shared
                helper = EntryTable()
                state = SyncLock(0)
            }
            else -> {
                state = SyncLock(0)
            }
        }
    }
    /**
     * The values are stored in order as state, delegate and helper.
     */
    constructor(o: Any?, o1: Any?, o2: Any?) {
        state = o
        delegate = o1
        helper = o2
    }

    /**
     * The same three values land in a different order: delegate, helper, then state. The Boolean
     * only picks this overload.
     */
    constructor(z: Boolean, o: Any?, o1: Any?, o2: Any?) {
        delegate = o
        helper = o1
        state = o2
    }

    constructor(o: Any?) {
        delegate = o
    }


    /**
     * Choreographer.getInstance() binds to the calling thread's Looper and throws on a thread
     * without one. The FrameTicker gets this holder so it can reach the listener in delegate.
     */
    constructor(listener: FrameListener) {
        delegate = listener
        helper = Choreographer.getInstance()
        state = FrameTicker(this)
    }

    constructor() {
        
    }

    override fun getDescription(): String = ""
    
    /**
     * The title comes from helper, so the cast throws until setTitle or a constructor has put a
     * String there.
     */
    override fun getTitle(): String = helper as String

    /** As the multi-view player's metadata provider: the title it reports. */
    fun setTitle(value: String) {
        helper = value
    }

    /** The media info that the provider describes, fed on each media change. */
    var mediaInfo: MediaInfo? = null

    /** The player whose media session this provider serves. */
    fun bind(player: com.ralromex.player.core.data.player.TvingExoPlayer) {
        state = player
    }

    fun update(mediaInfo: MediaInfo?) {
        this.mediaInfo = mediaInfo
    }
    
    

    /**
     * The ad info is kept in state before forwarding, which lets getImageUrl read it later without
     * asking the delegate.
     */
    override fun setAdInfo(c: AdInfo) {
        state = c
        (delegate as AdPlayback).setAdInfo(c)
    }

    /**
     * A null at any step of creative, image or url gives an empty string instead of null.
     */
    override fun getImageUrl(): String {
        val c = state as AdInfo?
        val creative = c?.creative
        val image = creative?.image
        val url = image?.url
        return url ?: ""
    }

    override fun setListener(listener: AdListener) {
        (delegate as AdPlayback).setListener(listener)
    }

    /**
     * Readiness, preparation and muting are all answered by the AdPlayback in delegate.
     */
    override fun isReady(): Boolean = (delegate as AdPlayback).isReady()
    override fun isPrepared(): Boolean = (delegate as AdPlayback).isPrepared()
    override fun setMuted(z: Boolean) {
        (delegate as AdPlayback).setMuted(z)
    }
    

    /**
     * Only the three maps are kept, and the strings are not stored.
     */
    constructor(a1: HashMap<*, *>, b: HashMap<*, *>, c: HashMap<*, *>, s: String, s1: String, s2: String) {
        delegate = a1
        helper = b
        state = c
    }
    
    
    
    /**
     * A reset first sets delegate to "none", and a non-null video then overwrites it. Known MIME
     * prefixes are shortened, for example "video/hevc" becomes "hevc" and "audio/eac3" becomes
     * "ec3", while unmatched types are stored as given. The count c is stored only together with a
     * non-null audio codec.
     */
    fun setCodecs(video: String? = null, audio: String? = null, c: Int? = null, reset: Boolean? = false) {
        var videoCodec = video
        var audioCodec = audio
        if (reset == true) {
            delegate = "none"
        }
        if (videoCodec != null) {
            if (StringChecks.startsWith(videoCodec, "video/avc", false)) {
                videoCodec = "avc"
            } else if (StringChecks.startsWith(videoCodec, "video/hevc", false)) {
                videoCodec = "hevc"
            } else if (StringChecks.startsWith(videoCodec, "video/av01", false)) {
                videoCodec = "av1"
            }
            delegate = videoCodec
        }
        if (audioCodec != null) {
            if (StringChecks.startsWith(audioCodec, "audio/mp4a-latm", false)) {
                audioCodec = "aac"
            } else if (StringChecks.startsWith(audioCodec, "audio/ac3", false)) {
                audioCodec = "ac3"
            } else if (StringChecks.startsWith(audioCodec, "audio/eac3", false)) {
                audioCodec = "ec3"
            }
            helper = audioCodec
            state = c
        }
    }
    
    /** As the ad data source (AdRemoteDataSource): the ad service is helper, the client info state. */
    val apiService: Any? get() = helper
    val clientInfo: Any? get() = state

    /**
     * The request is wrapped as call kind 0 and run by the ApiCallRunner in delegate. A null
     * result throws IllegalStateException carrying the response code and message, and otherwise it
     * is mapped to the domain type.
     */
    override suspend fun getDisplayAd(request: AdRequest): DisplayAdResponse {
        val executor = delegate as ApiCallRunner
        val r = RemoteCallContinuation(0, this, request)
        val response = executor.execute<TvingResponse<DisplayAdResponse2>>(r)
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }.toDomain()
    }

    /**
     * This follows the same path as getDisplayAd but uses call kind 1 and maps with toModel.
     */
    override suspend fun getPausedAd(request: PausedAdParams): PausedAd {
        val executor = delegate as ApiCallRunner
        val r = RemoteCallContinuation(1, this, request)
        val response = executor.execute<TvingResponse<PausedAdResponse>>(r)
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }.toModel()
    }


    /**
     * Click and impression events go straight to the AdApiService in helper, bypassing the runner.
     */
    override suspend fun sendClickEvent(s: String) = (helper as AdApiService).sendClickEvent(s)
    override suspend fun sendImpression(s: String) = (helper as AdApiService).sendImpression(s)
    

    /**
     * Operation 1 of RemoteQueryBlock is expected to return a collection, and the answer is true
     * when it is non-empty. A null result throws at the cast.
     */
    suspend fun hasEntries(first: String, second: String, third: String): Boolean {
        val executor = delegate as ApiCallRunner
        val result = executor.execute<Any?>(RemoteQueryBlock(this, first, second, third, null, 1))
        return !(result as Collection<*>).isEmpty()
    }

    /**
     * Operation 2 runs only for its effect: its result is dropped and Unit is returned.
     */
    suspend fun sendEntry(first: String, second: String, third: String): Any? {
        val executor = delegate as ApiCallRunner
        executor.execute<Any?>(RemoteQueryBlock(this, first, second, third, null, 2))
        return Unit
    }

    /**
     * executeForResult yields a Result, and getOrThrow rethrows the failure it carries.
     */
    suspend fun fetchDisplayAd(first: String, second: String, third: String, fourth: String, fifth: String): Any? {
        val executor = delegate as ApiCallRunner
        val request = PayInfoFetchBlock(this, first, second, third, fourth, fifth, null, 1)
        val result = executor.executeForResult<Any?>(request)
        return result.getOrThrow()
    }

    /**
     * Operation 0 runs the same way as sendEntry, discarding the result.
     */
    suspend fun logEvent(first: String, second: String, third: String): Any? {
        val executor = delegate as ApiCallRunner
        val u = RemoteQueryBlock(this, first, second, third, null, 0)
        executor.execute<Any?>(u)
        return Unit
    }
    
    
    


    /**
     * Here delegate holds the immediate flag, state the queue controller, and helper this holder's
     * own record. Nothing happens while the queue or the client is null.
     */
    override fun onTaskComplete(s: String, record: TaskRecord?) {
        val immediate: Boolean = delegate as Boolean
        val c: TaskQueueController = state as TaskQueueController
        val handler = c.handler
        val list = c.pendingTasks
        if (list != null && c.client != null) {
            // A returned record in non-immediate mode counts as a failure. The head is dropped
            // only once the count reaches 5, so a count going from 4 to 5 polls it, while any
            // other case drops the head at once.
            if (record != null && !immediate) {
                val own: TaskRecord = helper as TaskRecord
                own.failureCount++
                if (own.failureCount >= 5) {
                    list.poll()
                }
            } else {
                list.poll()
            }
            if (list.size > 0) {
                if (immediate) {
                    c.processNext(true)
                } else {
                    handler.removeCallbacks(c.retryRunnable)
                    handler.postDelayed(c.retryRunnable, 5000L)
                }
            } else {
                // An empty queue cancels any pending retry.
                handler.removeCallbacks(c.retryRunnable)
            }
        }
    }
    

    /**
     * Only the bff server consults the stored "bffBaseUrl". A read error is logged and treated as
     * empty, and an empty value keeps server.baseUrl. Either way the result passes through
     * ServiceDomain.rebase.
     */
    fun getBaseUrl(server: ApiServer): String {
        val environment = BuildEnvironment.PROD
        var baseUrl = server.baseUrl
        if (server == ServerTypes.bff) {
            val result = runCatching {
                (delegate as PreferenceStore).getString("bffBaseUrl", "")
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                TvingLog.e(e)
            }
            val s = result.getOrDefault("")
            if (s.length != 0) {
                baseUrl = s
            }
        }
        return ServiceDomain.rebase(baseUrl)
    }

}

/*
 * Connects an ad proxy player to observable playback state. It holds an AdProxyManager, created
 * once by initPlayer, and turns its callbacks (onTrackingEvent, onReceiveFailed, handleEvent) into
 * compare-and-set updates of MutableStateFlows for playing, progress, remaining time,
 * skippability, the current ad label and tracking status. pauseAd, resumeAd and skipAd act only
 * while isAdActive reports a break, and they drive either the filler MediaPlayer or the ads
 * manager. parseVtrTag and sendMetadata fill the shared vtrTags map. The getters read the ad
 * through currentAd and currentEvent and fall back to empty or negative values when any link is
 * missing.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.ralromex.logger.TvingLog
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PlayerConfig2(
    aproxyUrlProvider: AproxyUrlProvider,
    context: Context,
    playerConfig: DispatcherConfig,
    appInfo: AppInfo,
    channelFactory: AdTrackingClient,
    config: TvingConfig
) {
    val appInfo: AppInfo
    /**
     * In init, isPlaying and isPlayingFlow are set to the same flow instance, and so are the other
     * name and name-Flow pairs, so a write through either name is seen through both.
     */
    val isPlaying: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val isPlayingFlow: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val currentEvent: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val currentEventFlow: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val adContent: kotlinx.coroutines.flow.MutableStateFlow<AdPlayerState>
    val adContentFlow: kotlinx.coroutines.flow.MutableStateFlow<AdPlayerState>
    val lastError: kotlinx.coroutines.flow.MutableStateFlow<String>
    val skippableState: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val progressState: kotlinx.coroutines.flow.MutableStateFlow<DoubleArray>
    val progressStateFlow: kotlinx.coroutines.flow.MutableStateFlow<DoubleArray>
    /**
     * Holds -1 while no ad duration is known; updateRemaining publishes the seconds left only once
     * five or fewer remain.
     */
    val remainingState: kotlinx.coroutines.flow.MutableStateFlow<Int>
    val remainingStateFlow: kotlinx.coroutines.flow.MutableStateFlow<Int>
    /**
     * Holds "1" or "0" to mirror the tracking client's enabled flag, and stays live from init
     * onward.
     */
    val lastViewedFlow: kotlinx.coroutines.flow.StateFlow<String>
    val eventFlow: kotlinx.coroutines.flow.MutableSharedFlow<Any?>
    val config: TvingConfig
    var active: Boolean
    /**
     * Stays null until initPlayer runs; every getter and control method below treats null as no
     * ad.
     */
    var adPlayer: AdProxyManager? = null
    val scope: kotlinx.coroutines.CoroutineScope
    var pendingCount: Int = 0
    var pendingTag: String
    var currentTag: String? = null
    var pendingIndex: Int = 0
    /**
     * Set by initPlayer. Until then, handleEvent publishes only PlaybackPaused to adContent.
     */
    var playerCreated: Boolean = false
    var fatalError: Boolean = false
    var skipRequested: Boolean = false
    var ready: Boolean = false
    var startTracked: Boolean = false
    var playbackPositionMs: Double = 0.toDouble()
    /** The content's duration, start and current position in ms, which the ad proxy requests and places its breaks by. */
    @JvmField var durationMs: Double = 0.0
    @JvmField var startMs: Double = 0.0
    @JvmField var positionMs: Double = 0.0

    var muted: Boolean = false
    var fullscreen: Boolean = false
    var adContainer: ViewGroup? = null
        set(value) { field = value; playerView = value }
    /** The ad proxy's name for the container that [setAdView2] sets. */
    @JvmField var playerView: ViewGroup? = null
    var adPlayerView: AdPlayerView? = null
    /**
     * A concurrent map filled by parseVtrTag and sendMetadata, which write keys such as
     * cmtotalduration, adstart and ondemand; a later write with the same key replaces the earlier
     * value.
     */
    val vtrTags: MutableMap<String, String>
    val urlProvider: AproxyUrlProvider
    val context: Context
    var requestTimeMillis: Long = 0
    val currentAd: kotlinx.coroutines.flow.MutableStateFlow<String>
    val currentAdFlow: kotlinx.coroutines.flow.MutableStateFlow<String>

    val settingsFlow: kotlinx.coroutines.flow.StateFlow<*>
    /** Signals that the cast (Chromecast) state changed, so its watchers read it again (CoroutineLambda 4). */
    val chromecastState = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val trackingStatus: kotlinx.coroutines.flow.MutableStateFlow<String>

    init {
        this.urlProvider = aproxyUrlProvider
        this.context = context
        this.appInfo = appInfo
        this.config = config
        this.active = true
        this.vtrTags = ConcurrentHashMap()
        // The scope runs on the config's dispatcher under a new job.
        this.scope = ScopeFactory.create(playerConfig.dispatcher.plus(Jobs.newJob()))
        this.pendingTag = ""
        this.isPlayingFlow = ValueStates.of(false)
        this.isPlaying = this.isPlayingFlow
        this.currentEventFlow = ValueStates.of(false)
        this.currentEvent = this.currentEventFlow
        // adContent starts as paused, the same state that handleEvent may publish before the
        // player exists.
        this.adContentFlow = ValueStates.of<AdPlayerState>(PlaybackPaused)
        this.adContent = this.adContentFlow
        this.currentAdFlow = ValueStates.of("")
        this.currentAd = this.currentAdFlow
        this.skippableState = ValueStates.of(false)
        this.progressStateFlow = ValueStates.of(doubleArrayOf(0.0, 0.0))
        this.progressState = this.progressStateFlow
        this.remainingStateFlow = ValueStates.of(-1)
        this.remainingState = this.remainingStateFlow
        this.eventFlow = EventStreams.create(0, 0, null, 7)
        this.settingsFlow = channelFactory.settings
        val enabledState = channelFactory.enabled
        val mappedFlow = enabledState.map { if (it) "1" else "0" }
        // Initial value follows the current enabled flag
        val initialValue = if (enabledState.value) "1" else "0"
        // With eager sharing, collection starts at once in scope and lasts until the scope's job
        // is cancelled, so the value follows enabled even with no collectors.
        this.lastViewedFlow = mappedFlow.stateIn(
            this.scope,
            SharingStarted.Eagerly,
            initialValue
        )
        this.trackingStatus = ValueStates.of("")
        this.lastError = ValueStates.of("")
        channelFactory.initialize()
        // Requests the app set id asynchronously. Only a success listener is attached, so a failed
        // task triggers nothing here.
        val appSetIdInfo: Task<AppSetIdInfo> = AppSet.getClient(context).appSetIdInfo
        val successCallback = ViewCallbackAnonymousInnerClass(this, 17)
        appSetIdInfo.addOnSuccessListener(TaskHandler(successCallback, 12))
    }

    /**
     * Publishes [duration, position] to progressState only when duration is positive. It then sets
     * currentAd to the ad label while position lies more than 0.5 inside both ends, and to empty
     * otherwise. Example: duration 30 with position 10 gives the label, while position 0.4 or 29.6
     * gives empty. Without an ad player the label is the text "null", because toString is called
     * on a null receiver.
     */
    fun updateProgress(position: Double, duration: Double) {
        if (duration > 0) {
            // Retry until the compare-and-set succeeds
            while (true) {
                val value = this.progressStateFlow.value
                if (this.progressStateFlow.compareAndSet(value, doubleArrayOf(duration, position))) {
                    break
                }
            }
        }
        val epsilon: Double = 0.5
        val shouldTrack = position > epsilon && position < (duration - epsilon)

        while (true) {
            val value = this.currentAdFlow.value
            val label = if (shouldTrack) {
                adPlayer?.currentAdLabel().toString()
            } else {
                ""
            }
            if (this.currentAdFlow.compareAndSet(value, label)) {
                break
            }
        }
    }

    /**
     * Returns the duration of the ad in the current event. It gives -1.0 when the request, event
     * or ad is missing or the read throws, and 0.0 when there is no ad player, so callers can tell
     * those cases apart.
     */
    fun getAdDuration(): Double {
        return adPlayer?.let { adProxyManager ->
            try {
                // Only read the ad while a request is active
                adProxyManager.currentAd?.let {
                    adProxyManager.currentEvent?.ad?.duration ?: -1.0 // -1.0 when no ad is loaded
                } ?: -1.0
            } catch (e: Exception) {
                e.printStackTrace()
                -1.0
            }
        } ?: 0.0 // 0.0 without a player
    }

    /**
     * Uses the same lookup as getAdDuration, but for the creative id. Every missing case,
     * including a missing player, yields an empty string.
     */
    fun getCreativeId2(): String {
        return adPlayer?.let { adProxyManager ->
            try {
                adProxyManager.currentAd?.let {
                    adProxyManager.currentEvent?.ad?.creativeId ?: ""
                } ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""
    }

    /** The ad proxy session's id, which its ad requests carry; empty without an ad player. */
    fun requestId(): String = adPlayer?.sessionId ?: ""

    /**
     * Same lookup for the ad id; any missing link or thrown exception gives an empty string.
     */
    fun getAdId2(): String {
        return adPlayer?.let { adProxyManager ->
            try {
                adProxyManager.currentAd?.let {
                     adProxyManager.currentEvent?.ad?.adId ?: ""
                } ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""
    }

    /**
     * Returns the ad's adSystem, which may itself be null, or empty when the request, event or ad
     * is missing. handleEvent treats any non-null result, empty included, as a network ad.
     */
    fun getAdSystem2(): String? {
        return adPlayer?.let { adProxyManager ->
            try {
                val event = adProxyManager.currentEvent
                if (adProxyManager.currentAd != null && event != null && event.ad != null) {
                    event.ad?.adSystem
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } // null without a player
    }

    /**
     * Example: an adTagUrl of a/get/vast/b splits into [a, get, vast, b] and yields vast. a/get,
     * with nothing after get, yields empty. Only the first get that has a following segment
     * counts.
     */
    fun getApiAction(): String {
        val apiUrl = adPlayer?.let { adProxyManager ->
            adProxyManager.currentAd?.let {
                // The action is the path segment that follows "get"
                val pathSegments = it.adTagUrl.orEmpty().split("/")
                var apiActionSegment: String? = null

                if (pathSegments.isNotEmpty()) {
                    for (i in pathSegments.indices) {
                        if (pathSegments[i] == "get") {
                            if (i + 1 < pathSegments.size) {
                                apiActionSegment = pathSegments[i + 1]
                                break
                            }
                        }
                    }
                }
                apiActionSegment
            }
        }

        // Null when there is no player, no request or no segment after "get"
        return apiUrl ?: ""
    }

    /**
     * Creates the ad proxy only once; later calls return early and keep the existing player and
     * its context. Setting playerCreated lets handleEvent publish every state, not only
     * PlaybackPaused.
     */
    fun initPlayer(context: Context) {
        if (this.adPlayer != null) {
            return
        }
        this.adPlayer = AdProxyManager(context, this, this)
        this.adPlayer?.qualityToUse = "720p"

        this.playerCreated = true
    }


    /** Whether the ad proxy is playing its filler ad now (read at once: a snapshot flow). */
    val fillerAdActive: kotlinx.coroutines.flow.StateFlow<Boolean>
        get() = kotlinx.coroutines.flow.MutableStateFlow(adPlayer?.let { it.fillerAd != null && it.fillerPlaying } == true)
    /** Set when the content must be loaded again once the ad break ends. */
    var reloadAfterAd = false

    /**
     * With a current request, the break counts as active except for a mid-roll in ad mode 1 whose
     * event is still LOADED or CONTENT_PAUSE_REQUESTED. Without a request, only a filler ad
     * counts: one with no ad event, a held MediaPlayer and a positive media duration. pauseAd,
     * resumeAd and skipAd all return early when this is false.
     */
    fun isAdActive(): Boolean {
        val player = adPlayer ?: return false
        val request = player.currentAd

        return when {
            request != null -> {
                // AdsManager path
                !(request.adType == AdBreakType.mid && player.adMode() == 1 &&
                        (player.currentEvent.type == AdEvent.AdEventType.LOADED ||
                                player
                                    .currentEvent.type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED))
            }

            player.fillerAd != null && player.currentEvent == null && player.mediaPlayerHolder != null && player.mediaDuration > 0 -> {
                // MediaPlayer path
                true
            }

            else -> false
        }
    }

    /**
     * Returns false when there is no player or request, when the event or ad is missing, or when
     * reading throws.
     */
    fun isSkippable2(): Boolean = adPlayer?.let { adProxyManager ->
        if (adProxyManager.currentAd == null) {
            return@let false
        }
        try {
            adProxyManager.currentEvent?.ad?.isSkippable ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    } ?: false

    /**
     * Copies metadata into vtrTags and shortens the total duration by the whole seconds between
     * the parsed start time and requestTimeMillis. Example: totalDuration 600, with the request 90
     * 000 ms after the start, gives deltaSec 90 and cmtotalduration 510; a 700 s gap clamps to 0.
     * An unparsable start, a zero request time or a request before the start leaves the duration
     * as given.
     */
    fun sendMetadata(metadata: VtrTag) {
        val totalDuration = metadata.totalDuration
        val rdate = metadata.startTime
        var adjustedDuration = totalDuration

        if (adjustedDuration != null && rdate != null && requestTimeMillis > 0) {
            val broadcastMillis = runCatching {
                // The trailing Z is removed so LocalDateTime can parse the text, and the result is
                // then read as UTC. A parse failure becomes null through runCatching instead of
                // throwing.
                LocalDateTime.parse(rdate.removeSuffix("Z")).toInstant(ZoneOffset.UTC).toEpochMilli()
            }.getOrNull()

            if (broadcastMillis != null) {
                // Integer division truncates, so a gap of 1 999 ms counts as 1 s.
                val deltaSec = (requestTimeMillis - broadcastMillis) / 1000

                if (deltaSec > 0) {
                    adjustedDuration = (adjustedDuration - deltaSec.toInt()).coerceAtLeast(0)
                }
            }
        }

        if (adjustedDuration != null) {
            vtrTags["cmtotalduration"] = adjustedDuration.toString()
        }
        // true sets adstart to 0, false clears startTracked, and null changes neither.
        if (metadata.isAdStart == true) {
            vtrTags["adstart"] = "0"
        }
        else if (metadata.isAdStart == false) {
            startTracked = false
        }

        val type = metadata.cmType
        val position = metadata.cmPosition
        val programCode = metadata.programCode

        // Missing parts become empty. For example, type A with no position or program code gives
        // cm_type=A&cm_position=&pgm_cd=.
        if (type != null || position != null) {
            vtrTags["ondemand"] =
                "cm_type=${type ?: ""}&cm_position=${position ?: ""}&pgm_cd=${programCode ?: ""}"
        }

        val message = "JSON metadata mapped to VTR tags: $vtrTags"
        // Here and throughout, the log call runs only when LogGate has a logger.
        if (LogGate.logger != null) {
            TvingLog.d("TvingAdPlayer", message, 3)
        }
    }

    /**
     * Pauses whichever player shows the break and then marks isPlaying false. Outside an active
     * break it does nothing. The filler MediaPlayer is paused directly. For a request, the held
     * MediaPlayer's position is saved to resumePosition before it is paused, and then the ads
     * manager is paused and the state listener is told.
     */
    fun pauseAd() {
        if (LogGate.logger != null) {
            TvingLog.d("TvingAdPlayer", "pause", 3)
        }

        if (!isAdActive()) return
        adPlayer?.let { adProxyManager ->
            DebugLog.log("adPause")
            // resumeAd undoes both of these steps, with startTracking and by setting mForcePause
            // back to false.
            adProxyManager.stopTracking()
            adProxyManager.mForcePause = true
            val holder = adProxyManager.mediaPlayerHolder
            if (adProxyManager.fillerAd != null && adProxyManager.currentEvent == null && adProxyManager.mediaDuration > 0 && holder != null) {
                (holder.player as MediaPlayer).pause()
            } else {
                val request = adProxyManager.currentAd
                // A request of kind dai gets no pause call on any player; only isPlaying changes.
                if (request != null && request.kind != "dai") {
                    if (!adProxyManager.mediaReleased) {
                        val mediaHolder = adProxyManager.mediaPlayerHolder
                        if (mediaHolder != null && (mediaHolder.player as MediaPlayer).isPlaying) {
                            adProxyManager.resumePosition = (mediaHolder.player as MediaPlayer).currentPosition
                            (mediaHolder.player as MediaPlayer).pause()
                        }
                    }
                    val adsManager = adProxyManager.adsManager
                    if (adsManager != null) {
                        adsManager.pause()
                        if (adProxyManager.stateListener != null) {
                            adProxyManager.notifyStateListener(adProxyManager.currentState)
                        }
                    }
                }
            }
        }
        while (true) {
            val value = this.isPlayingFlow.value
            if (this.isPlayingFlow.compareAndSet(value, false)) {
                return
            }
        }
    }

    /**
     * Splits at the first # only, so a#b#c stores a -> b#c and a# stores a -> empty. Text without
     * # is ignored, and an empty key is logged and dropped.
     */
    fun parseVtrTag(s: String) {
        if (s.isEmpty() || !s.contains("#", false)) return
        val kv = s.split("#", limit = 2)
        val key = kv[0]
        val value = kv[1]
        if (key.isNotEmpty()) {
            vtrTags[key] = value
        } else {
            val message = "Empty key found in VTR tag: $s"
            if (LogGate.logger != null) {
                TvingLog.w("TvingAdPlayer", message, 3)
            }
        }
    }

    /**
     * Ends the break by publishing PlaybackFinished and then PlaybackPaused, so progress resets
     * and adContent settles on paused. The code's name is stored in trackingStatus in every case.
     */
    fun onReceiveFailed(i: Int) {
        val message = "receiveFailed = " + FailureCodes.nameOf(i)
        if (LogGate.logger != null) {
            TvingLog.d("TvingAdPlayer", message, 3)
        }
        this.handleEvent(PlaybackFinished)
        this.handleEvent(PlaybackPaused)
        // Reads as: not (code 3 or 6 while currentEvent is true). That pair clears the flag and
        // sets skipRequested; otherwise only code 4 has an effect, setting fatalError.
        if (i != 3 && i != 6 || !currentEvent.value) {
            if (i == 4) {
                this.fatalError = true
            }
        } else {
            while (true) {
                val value = this.currentEventFlow.value
                if (this.currentEventFlow.compareAndSet(value, false)) {
                    break
                }
            }
            this.skipRequested = true
        }
        while (true) {
            val value = this.trackingStatus.value
            if (this.trackingStatus.compareAndSet(value, FailureCodes.nameOf(i))) {
                return
            }
        }
    }

    /**
     * The code-to-name table only feeds the log line, and an unknown code logs the text null.
     * State changes come from the branch that switchMapping picks.
     */
    fun onTrackingEvent(vtrTinyEvent: Int) {
        val trackingEvent = when (vtrTinyEvent) {
            0x01 -> "creativeView"
            0x02 -> "start"
            0x03 -> "firstQuartile"
            0x04 -> "midpoint"
            0x05 -> "thirdQuartile"
            0x06 -> "complete"
            0x07 -> "mute"
            0x08 -> "unmute"
            0x09 -> "pause"
            0x0A -> "resume"
            0x0B -> "skip"
            0x0C -> "rewind"
            0x0D -> "success"
            0x0E -> "fail"
            0x0F -> "impression"
            0x10 -> "clickTracking"
            0x11 -> "error"
            0x12 -> "progress"
            0x13 -> "fifteenSeconds"
            0x14 -> "thirtySeconds"
            0x15 -> "prepareNextAd5SecondsAgo"
            0x16 -> "adBufferingStart"
            0x17 -> "adBufferingEnd"
            0x18 -> "clickCompanionTracking"
            else -> "null"
        }
        val message = "receiveFinished trackingEvent : $trackingEvent"
        if (LogGate.logger != null) {
            TvingLog.d("TvingAdPlayer", message, 3)
        }

        // Branch index comes from the event's switch mapping; 0 means no event
        when (if (vtrTinyEvent == 0) {
            -1
        } else {
            TrackingEventMappings.switchMapping[HashUtils.ordinalOf(
                vtrTinyEvent
            )]
        }) {
            // Start publishes PlaybackStarted, whose handling sets the network ad volume. It then
            // marks trackingStatus as none, replacing any failure name that onReceiveFailed left
            // there.
            1 -> {
                this.handleEvent(PlaybackStarted)
                while (true) {
                    val value = this.trackingStatus.value
                    if (this.trackingStatus.compareAndSet(value, "none")) {
                        break
                    }
                }
            }

            2 -> this.handleEvent(PlaybackLoading)
            3 -> this.handleEvent(PlaybackFirstQuartile)
            4 -> this.handleEvent(PlaybackMidpoint)
            5 -> this.handleEvent(PlaybackCompleted)
            6 -> this.handleEvent(PlaybackThirdQuartile)
            7 -> this.handleEvent(PlaybackMuted)
            8 -> this.handleEvent(PlaybackUnmuted)
            9 -> {
                CoroutineLaunch.launch(this.scope, null, null, AdEventPostLambda(this, null, 4), 3)
            }

            else -> {}
        }
    }

    /**
     * Mirrors pauseAd: it restarts tracking, clears mForcePause and resumes the filler MediaPlayer
     * or the ads manager, then marks isPlaying true. For a request outside ad mode 2, each
     * registered VideoAdPlayer callback gets onResume; in mode 2 a tracking event is sent instead.
     */
    fun resumeAd() {
        if (LogGate.logger != null) {
            TvingLog.d("TvingAdPlayer", "resume", 3)
        }
        if (!isAdActive()) return
        adPlayer?.let { adProxyManager ->
            DebugLog.log("adResume")
            AdProxyManager.startTracking(adProxyManager)
            adProxyManager.mForcePause = false
            val holder = adProxyManager.mediaPlayerHolder
            if (adProxyManager.fillerAd != null && adProxyManager.currentEvent == null && adProxyManager.mediaDuration > 0 && holder != null) {
                (holder.player as MediaPlayer).start()
            } else {
                val request = adProxyManager.currentAd
                if (request != null && request.kind != "dai") {
                    val adsManager = adProxyManager.adsManager
                    if (adsManager != null) {
                        adsManager.resume()
                        if (adProxyManager.adMode() != 2) {
                            for (callback in adProxyManager.singleSlotList as ArrayList<VideoAdPlayer.VideoAdPlayerCallback>) {
                                callback.onResume(adProxyManager.mediaInfo)
                            }
                        } else {
                            val currentRequest = adProxyManager.currentAd
                            if (currentRequest != null) {
                                // 10 is the "resume" tracking event
                                adProxyManager.trackEvent(currentRequest, 10)
                            }
                        }
                        if (adProxyManager.stateListener != null) {
                            adProxyManager.notifyStateListener(adProxyManager.currentState)
                        }
                    }
                }
            }
        }
        while (true) {
            val value = this.isPlayingFlow.value
            if (this.isPlayingFlow.compareAndSet(value, true)) {
                return
            }
        }
    }

    /**
     * Applies side effects for the given state and then publishes it to adContent. Finished stops
     * playing and zeroes progress; Completed zeroes progress only; Loading refreshes
     * skippableState from isSkippable2 and marks playing; Started sets the network ad volume.
     * Other states are only published.
     */
    fun handleEvent(v: AdPlayerState) {
        if (v == PlaybackFinished) {
            while (true) {
                val value = this.isPlayingFlow.value
                if (this.isPlayingFlow.compareAndSet(value, false)) {
                    break
                }
            }
            while (true) {
                val value = this.progressStateFlow.value
                if (this.progressStateFlow.compareAndSet(value, doubleArrayOf(0.0, 0.0))) {
                    break
                }
            }
        } else if (v == PlaybackCompleted) {
            while (true) {
                val value = this.progressStateFlow.value
                if (this.progressStateFlow.compareAndSet(value, doubleArrayOf(0.0, 0.0))) {
                    break
                }
            }
        } else if (v == PlaybackLoading) {
            while (true) {
                val value = this.skippableState.value
                if (this.skippableState.compareAndSet(value, isSkippable2())) {
                    break
                }
            }

            while (true) {
                val value = this.isPlayingFlow.value
                if (this.isPlayingFlow.compareAndSet(value, true)) {
                    break
                }
            }
        } else if (v == PlaybackStarted) {
            val adSystem = this.getAdSystem2()
            // The volume comes from the view's settings, or 0.2 when the view or settings are
            // missing. It is applied to the proxy and to both channels of the held MediaPlayer.
            val targetVolume = adPlayerView?.settings?.networkAdVolume ?: 0.2f

            // An empty adSystem, returned when no ad is loaded, still passes. Only a null result,
            // which means no player, or the one excluded system, compared ignoring case, skips the
            // change.
            if (adSystem != null && !adSystem.equals(
                    "Moloco",
                    ignoreCase = true
                )
            ) {
                val message = "set networkAd volume : $targetVolume"
                if (LogGate.logger != null) {
                    TvingLog.d("TvingAdPlayer", message, 3)
                }
                adPlayer?.let { adProxyManager ->
                    adProxyManager.volume = targetVolume
                    val holder = adProxyManager.mediaPlayerHolder
                    if (holder != null) {
                        (holder.player as MediaPlayer).setVolume(targetVolume, targetVolume)
                    }
                }
            }
        }
        // Before initPlayer has run, only PlaybackPaused reaches adContent; every other state is
        // dropped.
        if (playerCreated || v is PlaybackPaused) {
            while (true) {
                val value = this.adContentFlow.value

                if (this.adContentFlow.compareAndSet(value, v)) {
                    break
                }
            }
        }
    }

    /**
     * Storing the view in adContainer also sets playerView, through adContainer's setter.
     */
    fun setAdView2(adView: FrameLayout) {
        val message = "setAdView() called with: adView = $adView"
        if (LogGate.logger != null) {
            TvingLog.d("TvingAdPlayer", message, 3)
        }
        adContainer = adView
    }

    /**
     * Records the position. It then publishes -1 when no ad duration is known, or the whole
     * seconds left once five or fewer remain, zero and negative included. Above five, the previous
     * value stays. Example: duration 15 s and position 11 400 ms give 15 - 11 = 4, which is
     * published; position 3 000 ms gives 12, which is not.
     */
    fun updateRemaining(position: Double) {
        playbackPositionMs = position
        // toInt truncates the ad duration, so 15.9 s counts as 15.
        val totalDuration = adPlayer?.currentEvent?.ad?.duration?.toInt() ?: -1
        if (totalDuration < 0) {
            while (true) {
                val value = this.remainingStateFlow.value
                if (this.remainingStateFlow.compareAndSet(value, -1)) {
                    return
                }
            }
        } else {
            val currentSec = (position / 1000.0).toInt()
            val remaining = (adPlayer?.currentEvent?.ad?.duration?.toInt() ?: -1) - currentSec
            if (remaining <= 5) {
                while (true) {
                    val value = this.remainingStateFlow.value
                    if (this.remainingStateFlow.compareAndSet(value, remaining)) {
                        return
                    }
                }
            } else {
                return
            }
        }
    }

    /**
     * Acts only during an active break. It asks the proxy to skip and publishes PlaybackFinished,
     * so isPlaying and progress reset. It then clears currentEvent if set and posts a follow-up
     * event on scope.
     */
    fun skipAd() {
        if (!isAdActive()) {
            return
        }
        adPlayer?.skip()
        handleEvent(PlaybackFinished)

        if (currentEvent.value) {
            while (true) {
                val previous = currentEventFlow.value
                if (currentEventFlow.compareAndSet(previous, false)) break
            }
        }

        CoroutineLaunch.launch(scope, null, null, AdEventPostLambda(this, null, 5), 3)
    }
    /**
     * Shared by all instances: one Gson instance and the mobile and tablet banner sizes.
     */
    companion object {
        val GSON = Gson()
        val MOBILE_AD_SIZE : AdBannerSize = AdBannerSize(375, 60)
        val TABLET_AD_SIZE : AdBannerSize = AdBannerSize(1920, 160)
    }

}

/**
 * The branch that [PlayerConfig2.onTrackingEvent] takes for each tracking event code, indexed by
 * code - 1; 0 means the event changes no state: 1 start, 2 creativeView, 3 firstQuartile,
 * 4 midpoint, 5 complete, 6 thirdQuartile, 7 mute, 8 unmute.
 */
object TrackingEventMappings {
    /**
     * Entries for codes 9 to 24 stay 0, so those events are logged by onTrackingEvent but change
     * no state.
     */
    @JvmField val switchMapping = IntArray(0x18).also {
        it[0x02 - 1] = 1
        it[0x01 - 1] = 2
        it[0x03 - 1] = 3
        it[0x04 - 1] = 4
        it[0x06 - 1] = 5
        it[0x05 - 1] = 6
        it[0x07 - 1] = 7
        it[0x08 - 1] = 8
    }
}

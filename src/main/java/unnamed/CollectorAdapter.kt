/*
 * Routes each value from a Kotlin flow into the matching TvingExoPlayer handling, choosing the
 * branch by the caseIndex fixed when the adapter is built. emit casts the untyped value to the
 * type its branch expects, so the flow tied to an adapter must carry exactly that type, or the
 * cast throws. Most branches update player state flows (ad state, loading, ad ids, episode links)
 * or only log through LoggerHolder. The ad-state branch also reports to Conviva, and the
 * ad-tracking branch builds the ad list for the player's adTracker. getFunctionDelegate maps the
 * same index to a reference to the named player method, and equals and hashCode compare adapters
 * by that reference.
 */
package unnamed

import androidx.media3.ui.SubtitleView
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.dto.MediaInfoResponse
import com.ralromex.player.core.domain.model.*
import com.ralromex.player.core.domain.player.PlayerError
import java.time.Instant
import java.util.HashMap
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flow collector that forwards collected values to one of the [TvingExoPlayer] callbacks,
 * selected by [caseIndex].
 */
class CollectorAdapter(
    val player: TvingExoPlayer,
    val caseIndex: Int
) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Every branch starts with a cast of value, so a null value or a value of the wrong type
     * throws before any state changes. Any index outside 0 to 17 falls through to the last branch,
     * which treats the value as a Resource. Branches 8, 11, 12 and 9 call suspending code, so emit
     * can suspend there.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                player.onViewManagerEventCollected(value as VideoViewEvent)
                Unit
            }
            1 -> {
                // The cast to non-null Boolean fails on null rather than treating null as false.
                val isAdPlaying = value as Boolean
                with(player) { onIsADPlayingCollected(isAdPlaying) }
                Unit
            }
            2 -> {
                val adState = value as ADState
                with(player) {
                    // Both values are read before adStateFlow changes. isAdActive is used only in
                    // the log line. isFillerAdActive is a flow whose value is read later, at ad
                    // start and at break end.
                    val isAdActive = adManager.isAdActive()
                    val isFillerAdActive = adManager.fillerAdActive

                    val message = "onADStateCollected() called with: adState = $adState, isAdActive = $isAdActive"
                    LoggerHolder.logger?.log(logTag, message, true)
                    // The new state is published before Conviva reporting and before the player
                    // reacts. Observers of adStateFlow therefore see it even if a later branch
                    // ends emit early.
                    adStateFlow.update { adState }

                    // Conviva reporting is skipped when it is disabled or has no videoAnalytics
                    // session. The player handling further down runs either way.
                    if (isConvivaEnabled()) {
                        val conviva = convivaCollector
                        val stateMessage = "onAdStateChanged() called with: adState = $adState"
                        if (LoggerHolder.logger != null) TvingLog.d("ConvivaCollectorImpl", stateMessage, 3)
                        if (conviva.videoAnalytics != null) {
                            when (adState) {
                                AdStarted -> {
                                    // isNewAdBreak makes only the first AdStarted of a break
                                    // report reportAdBreakStarted. AdBreakEnded sets it back to
                                    // true. Example: AdStarted, AdCompleted, AdStarted,
                                    // AdBreakEnded for a two-ad pre-roll gives one break start and
                                    // one break end.
                                    if (conviva.isNewAdBreak) {
                                        val videoAnalytics: ConvivaVideoAnalytics? = conviva.videoAnalytics
                                        videoAnalytics?.reportAdBreakStarted(
                                            ConvivaSdkConstants.AdPlayer.CONTENT,
                                            ConvivaSdkConstants.AdType.CLIENT_SIDE
                                        )
                                        conviva.isNewAdBreak = false
                                    }
                                    val adAnalytics: ConvivaAdAnalytics? = conviva.adAnalytics
                                    if (adAnalytics != null) {
                                        val map = HashMap<String, Any?>()
                                        // When adManager is null, each id falls back to an empty
                                        // string, so the map never holds null ids.
                                        val adId = conviva.adManager?.getAdId2() ?: ""
                                        val creativeId = conviva.adManager?.getCreativeId2() ?: ""
                                        val requestId = conviva.adManager?.requestId() ?: ""
                                        val adSystem = conviva.adManager?.getAdSystem2() ?: ""
                                        val session = conviva.adManager?.adPlayer
                                        // The title is null when there is no ad player. With a
                                        // current ad whose kind is not "dai" and a last IMA event
                                        // that carries an ad, it is that ad's title. With any
                                        // other current ad, it is the kind string. With no current
                                        // ad, it is "filler" only when a filler ad, a media player
                                        // holder and fillerPlaying are all present; otherwise it
                                        // is empty.
                                        val title: String? = if (session != null) {
                                            val breakInfo = session.currentAd
                                            if (breakInfo != null) {
                                                val lastAdEvent: AdEvent? = session.currentEvent
                                                if (breakInfo.kind != "dai" && lastAdEvent != null && lastAdEvent.ad != null) {
                                                    lastAdEvent.ad?.title
                                                } else {
                                                    breakInfo.kind
                                                }
                                            } else if (session.fillerAd != null && session.mediaPlayerHolder != null && session.fillerPlaying) {
                                                "filler"
                                            } else {
                                                ""
                                            }
                                        } else {
                                            null
                                        }
                                        // Example: adSystem "X" and title "Spot" give "[X] Spot".
                                        // A null title gives "[X] " with the trailing space kept.
                                        val assetName = StringConcat.concat("[", adSystem, "] ", title ?: "")
                                        val contentType = conviva.mediaInfo?.type
                                        // Only ChannelMediaType counts as live. Missing media info
                                        // reports false.
                                        val isLive = contentType is ChannelMediaType
                                        map["Conviva.assetName"] = assetName
                                        map["Conviva.isLive"] = isLive
                                        // Without an ad manager, the duration is reported as 0.0.
                                        map["Conviva.duration"] = conviva.adManager?.getAdDuration() ?: 0.0
                                        map["Conviva.playerName"] = conviva.playerName
                                        val viewerId: Long = conviva.accountRepository.currentAccount().userNo
                                        // A user number of 0 is sent as the string "NA", so this
                                        // entry holds either a Long or a String.
                                        map["Conviva.viewerId"] = if (viewerId != 0L) viewerId else "NA"
                                        map["c3.app.version"] = conviva.appInfo.appVersion()
                                        map["c3.ad.technology"] = "Client Side"
                                        map["c3.ad.id"] = adId
                                        map["c3.ad.system"] = adSystem
                                        // breakPosition is null when adManager is missing. It is
                                        // an empty string when the ad player, the current ad or
                                        // its adType is missing.
                                        val breakPosition: String? = conviva.adManager?.let { manager ->
                                            manager.adPlayer?.let { it.currentAd?.adType?.toString() ?: "" } ?: ""
                                        }
                                        // Only the exact strings "post" and "pre" map to their
                                        // names. Null, empty or any other text becomes "Mid-roll";
                                        // for example, an adType whose toString is "pre" gives
                                        // "Pre-roll".
                                        val adPosition = when (breakPosition) {
                                            "post" -> "Post-roll"
                                            "pre" -> "Pre-roll"
                                            else -> "Mid-roll"
                                        }
                                        map["c3.ad.position"] = adPosition
                                        map["c3.ad.creativeId"] = creativeId
                                        map["c3.ad.campaignId"] = adId
                                        map["c3.ad.requestId"] = requestId
                                        adAnalytics.reportAdStarted(map)
                                    }
                                    // The PLAYING state follows reportAdStarted for every
                                    // AdStarted. It does nothing when adAnalytics is null.
                                    conviva.adAnalytics?.reportAdMetric(
                                        "Conviva.playback_state",
                                        ConvivaSdkConstants.PlayerState.PLAYING
                                    )
                                }
                                AdPaused -> conviva.adAnalytics?.reportAdMetric(
                                    "Conviva.playback_state",
                                    ConvivaSdkConstants.PlayerState.PAUSED
                                )
                                // Resuming and finishing a buffer both return the ad to PLAYING.
                                // AdBuffering below sets BUFFERING.
                                AdResumed, AdBufferCompleted -> conviva.adAnalytics?.reportAdMetric(
                                    "Conviva.playback_state",
                                    ConvivaSdkConstants.PlayerState.PLAYING
                                )
                                AdCompleted -> conviva.adAnalytics?.reportAdEnded()
                                AdBreakEnded -> {
                                    // Resetting the flag lets the next AdStarted open a new
                                    // Conviva ad break.
                                    conviva.isNewAdBreak = true
                                    conviva.videoAnalytics?.reportAdBreakEnded()
                                }
                                // A skip is reported as skipped and then ended, so the ad session
                                // closes the same way as after AdCompleted.
                                AdSkipped -> {
                                    conviva.adAnalytics?.reportAdSkipped()
                                    conviva.adAnalytics?.reportAdEnded()
                                }
                                AdBuffering -> conviva.adAnalytics?.reportAdMetric(
                                    "Conviva.playback_state",
                                    ConvivaSdkConstants.PlayerState.BUFFERING
                                )
                                // These states change no Conviva state. Their player handling, if
                                // any, happens below.
                                AdIdle, AdLoading, AdProgressUpdated -> Unit
                                else -> {
                                    // An ADState not listed above returns from emit at once, so
                                    // the player reaction below does not run for it.
                                    Errors.noWhenBranchMatched()
                                    return
                                }
                            }
                        }
                    }

                    // This reaction runs whether or not Conviva is enabled.
                    when (adState) {
                        is AdLoading -> {
                            // adLoading stays true from AdLoading until the next AdStarted clears
                            // it.
                            adLoading.update { true }
                        }
                        is AdStarted -> {
                            adLoading.update { false }
                            // Filler ads play muted. The volume is restored at AdBreakEnded when
                            // the filler flag is still set.
                            if (isFillerAdActive.value) player?.setVolume(0f)
                            val contentType = mediaInfoState.value?.type
                            // The loading indicator is cleared at ad start only for non-channel
                            // content. Channel content keeps whatever loading state it has.
                            if (contentType !is ChannelMediaType && loadingFlow.value) {
                                setLoading(false)
                            }
                            // When the ad manager asks for a reload after the ad, the player
                            // records that an ad has started. The cues on the subtitle view are
                            // then cleared, so no subtitle text stays on screen during the ad.
                            if (adManager.reloadAfterAd) updateAdStartState(true)
                            (playerViewManager.subtitleViewFlow.value as? SubtitleView)?.setCues(null)
                            reportPlayerState(AdPlayingState)
                        }
                        is AdBreakEnded -> {
                            // The cases are checked in order: a pending reload wins over filler
                            // handling, and content seek is the fallback.
                            when {
                                adManager.reloadAfterAd -> {
                                    // The flag is cleared before reloading, so a later break end
                                    // does not reload again. If no media info exists, the flag is
                                    // still cleared and nothing is loaded.
                                    adManager.reloadAfterAd = false
                                    val mediaInfo = mediaInfoState.value
                                    if (mediaInfo != null) {
                                        // Any existing player is released before loadMedia builds
                                        // playback from the same media info.
                                        if (player != null) releasePlayer(false)
                                        loadMedia(mediaInfo)
                                    }
                                }
                                isFillerAdActive.value -> {
                                    // This undoes the mute applied at ad start, choosing volume 1
                                    // or 0 from isAudioEnabled.
                                    player?.setVolume(if (isAudioEnabled) 1f else 0f)
                                    playerScope.launch { unpauseClipPlayback() }
                                }
                                else -> {
                                    // The position is read now, before the coroutine starts, so
                                    // the seek uses the position at break end. With no player, the
                                    // seek goes to 0.
                                    val currentPlayerPosition = player?.currentPosition ?: 0L
                                    playerScope.launch { seekProgramPlayback(currentPlayerPosition) }
                                }
                            }
                        }
                        is AdCompleted -> reportPlayerState(ContentPlayingState, endReason = AdEndedNormally)
                        is AdSkipped -> reportPlayerState(ContentPlayingState, endReason = AdSkippedByUser)
                        else -> Unit
                    }
                }
                Unit
            }
            3 -> {
                val ssaiAdState = value as SsaiAdState
                with(player) {
                    when (ssaiAdState) {
                        is SsaiAdStarted -> {
                            // ssaiAd is set before reporting so that the state report can see the
                            // current server-side ad.
                            ssaiAd = ssaiAdState.adItem
                            reportPlayerState(AdPlayingState)
                        }
                        is Completed -> {
                            ssaiAd = ssaiAdState.adItem
                            // SsaiAdFinished maps to a normal end and SsaiAdAborted to an early
                            // end. Any other end type returns from emit without reporting or
                            // clearing ssaiAd.
                            val endReason = when (ssaiAdState.endType) {
                                SsaiAdFinished -> AdEndedNormally
                                SsaiAdAborted -> AdEndedEarly
                                else -> {
                                    Errors.noWhenBranchMatched()
                                    return
                                }
                            }
                            reportPlayerState(ContentPlayingState, endReason = endReason)
                            // ssaiAd is cleared only after the content state has been reported
                            // with the ad still attached.
                            ssaiAd = null
                        }
                        else -> Unit
                    }
                }
                Unit
            }
            4 -> {
                val durationPosition = value as DoubleArray
                // Destructuring takes element 0 as duration and element 1 as position. An array
                // shorter than two elements throws here.
                val (duration, currentPosition) = durationPosition
                with(player) {
                    val message =
                        "onAdDurationPositionCollected() called with: duration = $duration, currentPosition = $currentPosition"
                    if (LoggerHolder.logger != null) TvingLog.d(logTag, message, 3)
                    adDurationPosition.update { durationPosition }
                }
                Unit
            }
            5 -> {
                val lmt = value as String
                with(player) {
                    val message = "onLmtCollected() called with: lmt = $lmt"
                    if (LoggerHolder.logger != null) TvingLog.d(logTag, message, 3)
                    // The lmt string replaces the previous value in lmtFlow, and adIdFlow below
                    // works the same way. Identical strings leave a StateFlow unchanged.
                    lmtFlow.update { lmt }
                }
                Unit
            }
            6 -> {
                val adID = value as String
                with(player) {
                    val message = "onAdIDCollected() called with: adID = $adID"
                    if (LoggerHolder.logger != null) TvingLog.d(logTag, message, 3)
                    adIdFlow.update { adID }
                }
                Unit
            }
            7 -> {
                val headers = value as Map<*, *>
                with(player) {
                    // A missing "ad-tracking-url" header is sent as an empty string. A non-String
                    // header value fails the cast.
                    val adTrackingUrl = headers["ad-tracking-url"] as String?
                    sendAdLogs(adTrackingUrl = adTrackingUrl ?: "")
                }
                Unit
            }
            8, 11, 12 -> {
                // Indices 8, 11 and 12 share onMediaInfoCollected. The cast also smart-casts value
                // for the call.
                value as Resource
                player.onMediaInfoCollected(value)
                Unit
            }
            9 -> {
                value as Resource
                with(player) {
                    val message = "onPlaybackCheckCollected() called with: resource = $value"
                    if (LoggerHolder.logger != null) TvingLog.d(logTag, message, 3)
                    when (value) {
                        is ResourceSuccess -> {
                            // Only a successful check is inspected, and its data must be a
                            // MediaInfoResponse. Loading and error resources are ignored.
                            val result = (value.data as MediaInfoResponse).result

                            // A result code of "091" emits OtherDevicePlaying and then stops
                            // playback. Null session and name fields become empty strings.
                            if (result.code == "091") {
                                val sessionKey = result.sessionKey.orEmpty()
                                val playingAssetName = result.playingAssetName.orEmpty()
                                val playingProgramName = result.playingProgramName.orEmpty()

                                emitError(
                                    PlayerError.OtherDevicePlaying(
                                        sessionKey,
                                        playingAssetName,
                                        playingProgramName,
                                        MediaInfo(type = mediaInfoState.value?.type ?: VodMediaType, contentType = ContentCategory.DEFAULT),
                                    )
                                )
                                // stopPlayback runs on dispatcherContext, and emit suspends until
                                // it finishes, so the collector handles no newer check before the
                                // stop ends.
                                withContext(dispatcherContext) { stopPlayback() }
                            }
                        }
                        else -> Unit
                    }
                }
                Unit
            }
            10 -> {
                val resource = value as Resource
                with(player) {
                    val message = "onLinkedEpisodesCollected() called with: resource = $resource"
                    if (LoggerHolder.logger != null) TvingLog.d(logTag, message, 3)

                    // Any non-success resource, including loading, clears both links, so stale
                    // neighbours are never shown.
                    if (resource is ResourceSuccess) {
                        val episodes = resource.data as LinkedEpisodes
                        previousEpisode.update { episodes.previous }
                        nextEpisode.update { episodes.next }
                    } else {
                        previousEpisode.update { null }
                        nextEpisode.update { null }
                    }
                }
                Unit
            }
            13 -> {
                value as Resource
                // Subtitle updates are only logged. The last branch does the same for audio
                // updates.
                val message = "onUpdateSubtitleCollected() called with: resource = $value"
                if (LoggerHolder.logger != null) TvingLog.d(player.logTag, message, 3)
                Unit
            }
            14 -> {
                value as Resource
                with(player) {
                    // Ad click, watch log and last-time log results are only logged. Errors go
                    // through logError with their throwable.
                    LoggerHolder.logger?.log(logTag, "onAdClickCollected() called with: resource = $value", false)
                    when (value) {
                        is ResourceSuccess -> LoggerHolder.logger?.log(logTag, "Ad click sent", false)
                        is ResourceError -> LoggerHolder.logger?.logError(logTag, "Ad click error: ", value.throwable, true)
                        else -> Unit
                    }
                }
                Unit
            }
            15 -> {
                value as Resource
                with(player) {
                    LoggerHolder.logger?.log(logTag, "onWatchLogCollected() called with: resource = $value", false)
                    when (value) {
                        is ResourceSuccess -> LoggerHolder.logger?.log(logTag, "Watch log sent", false)
                        is ResourceError -> LoggerHolder.logger?.logError(logTag, "Watch log error: ", value.throwable, true)
                        else -> Unit
                    }
                }
                Unit
            }
            16 -> {
                value as Resource
                with(player) {
                    LoggerHolder.logger?.log(logTag, "onAdTrackingCollected() called with: resource = $value", false)
                    when (value) {
                        is ResourceSuccess -> {
                            val adAvail = value.data as AdTracking
                            // The program time is read once, through Number, and truncated to
                            // whole milliseconds. Every ad in this response is compared against
                            // that single value.
                            val programCurrentTimeMs = (programTimeMs.value as Number).toLong()

                            // Starting at -1 lets the first timed ad always set the maximum.
                            var maxAdEndTimeMs: Long = -1

                            val ads = ArrayList<AdItem>()
                            for (adBreak in adAvail.adBreaks) {
                                val adBreakItems = buildList<AdItem> {
                                    for (adItem in adBreak.ads) {
                                        val ad = run {
                                            // Ads lacking a start time or duration are dropped and
                                            // do not affect maxAdEndTimeMs.
                                            if (adItem.startTime == null || adItem.duration == null) return@run null

                                            // Instant.parse needs ISO-8601 instant text with a
                                            // zone. Malformed text throws and aborts the whole
                                            // response.
                                            val startTimeMs = Instant.parse(adItem.startTime).toEpochMilli()
                                            // Example: a start of 1000 ms and a duration of 15.5 s
                                            // give 1000 + 15500 = 16500 ms.
                                            val endTimeMs = (startTimeMs + (adItem.duration * 1000)).toLong()
                                            maxAdEndTimeMs = max(maxAdEndTimeMs, endTimeMs)

                                            // sendAdLogs gets the running maximum end time after
                                            // each timed ad, including ads that the next check
                                            // drops.
                                            sendAdLogs(lastEventTime = maxAdEndTimeMs)

                                            // Ads that ended before the program time are dropped,
                                            // and one ending exactly at it is kept. With the time
                                            // at 20000, an ad ending at 16500 is dropped and one
                                            // ending at 20000 stays.
                                            if (endTimeMs >= programCurrentTimeMs) {
                                                // AdItem's fields: the campaign is its avail, the request its ad
                                                // system, the position its sequence.
                                                AdItem(
                                                    adId = adItem.id,
                                                    creativeId = adItem.creativeId,
                                                    availId = adBreak.campaignId,
                                                    adSystem = adItem.requestId,
                                                    sequence = adItem.position
                                                        ?.ifBlank { null }
                                                        ?: "live",
                                                    startTimeMs = startTimeMs,
                                                    endTimeMs = endTimeMs,
                                                    durationInSeconds = adItem.duration,
                                                    clickUrl = TrackingEvents.findUrl("clickThrough", adItem.trackingEvents),
                                                    clickTrackingUrl = TrackingEvents.findUrl("clickTracking", adItem.trackingEvents),
                                                )
                                            } else null
                                        }
                                        if (ad != null) add(ad)
                                    }
                                }
                                ads.addAll(adBreakItems)
                            }
                            // The collected list is sent even when it is empty.
                            sendAdLogs(adItems = ads)

                            if (ads.isNotEmpty()) {
                                // These callbacks forward tracker changes as view-manager events.
                                // When all ads finish, the tracker triggers sendNonSsaiCuePoints.
                                val onCurrentAdChanged: (AdItem?) -> Unit = {
                                    emitViewManagerEvent(AdChanged(it))
                                }
                                val onSkipButtonVisibilityChanged: (SkipButtonVisibility) -> Unit = {
                                    emitViewManagerEvent(SkipButtonVisibilityChanged(it))
                                }
                                val onAllAdsFinished: () -> Unit = {
                                    sendNonSsaiCuePoints()
                                }
                                adTracker.apply {
                                    // Each successful response replaces the tracker's items and
                                    // callbacks.
                                    this.adItems = ads
                                    this.onCurrentAdChanged = onCurrentAdChanged
                                    this.onSkipButtonVisibilityChanged = onSkipButtonVisibilityChanged
                                    this.onAllAdsFinished = onAllAdsFinished
                                    // Observation starts only once per tracker scope
                                    if (scope == null) {
                                        // The scope uses dispatcherContext and is kept on the
                                        // tracker. Later responses reuse it without launching
                                        // another observeAds.
                                        val newScope = CoroutineScope(dispatcherContext)
                                        scope = newScope
                                        newScope.launch { observeAds() }
                                    }
                                }
                            } else {
                                // With no current or upcoming ads, the tracker is finished as a
                                // normal SSAI end.
                                adTracker.finish(SsaiAdFinished)
                            }
                        }

                        is ResourceError -> LoggerHolder.logger?.logError(logTag, "adTracking error: ", value.throwable, true)
                        // Loading is ignored. An unknown Resource subtype returns from emit
                        // without touching the tracker.
                        ResourceLoading -> Unit
                        else -> {
                            Errors.noWhenBranchMatched()
                            return
                        }
                    }
                }
                Unit
            }
            17 -> {
                value as Resource
                with(player) {
                    LoggerHolder.logger?.log(logTag, "onLastTimeLogCollected() called with: resource = $value", false)
                    when (value) {
                        is ResourceSuccess -> LoggerHolder.logger?.log(logTag, "LastTime log sent", false)
                        is ResourceError -> LoggerHolder.logger?.logError(logTag, "LastTime log error: ", value.throwable, true)
                        else -> Unit
                    }
                }
                Unit
            }
            else -> {
                // This branch also catches negative indices and any index above 17.
                value as Resource
                val message = "onUpdateAudioCollected() called with: resource = $value"
                if (LoggerHolder.logger != null) TvingLog.d(player.logTag, message, 3)
                Unit
            }
        }
    }

    /**
     * Adapters compare by their function delegate rather than by object identity. Any object that
     * is not both a FlowCollector and a FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Each index yields a reference to the player method its emit branch stands for. The signature
     * strings record the parameter types those methods take.
     */
    override fun getFunctionDelegate(): Function<*> = when (caseIndex) {
        0 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onViewManagerEventCollected",
            "onViewManagerEventCollected(Lcom/ralromex/player/core/domain/player/PlayerViewManager\$Event;)V",
            4
        )
        1 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onIsADPlayingCollected",
            "onIsADPlayingCollected(Z)V", 4
        )
        2 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onADStateCollected",
            "onADStateCollected(Lcom/ralromex/player/core/domain/model/ADState;)V", 4
        )
        3 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onSsaiAdStateCollected",
            "onSsaiAdStateCollected(Lcom/ralromex/player/core/domain/ad/SsaiAdState;)V", 4
        )
        4 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onAdDurationPositionCollected",
            "onAdDurationPositionCollected([D)V", 4
        )
        5 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onLmtCollected",
            "onLmtCollected(Ljava/lang/String;)V", 4
        )
        6 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onAdIDCollected",
            "onAdIDCollected(Ljava/lang/String;)V", 4
        )
        7 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onHeaderFlowCollected",
            "onHeaderFlowCollected(Ljava/util/Map;)V", 4
        )
        // Indices 8, 11 and 12 build references from identical arguments with a Continuation
        // parameter, so their adapters on the same player can compare equal.
        8 -> FunctionReferenceImpl(
            2, player, TvingExoPlayer::class.java, "onMediaInfoCollected",
            "onMediaInfoCollected(Lcom/ralromex/player/core/domain/model/Resource;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
        9 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onPlaybackCheckCollected",
            "onPlaybackCheckCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
        10 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onLinkedEpisodesCollected",
            "onLinkedEpisodesCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
        11 -> FunctionReferenceImpl(
            2, player, TvingExoPlayer::class.java, "onMediaInfoCollected",
            "onMediaInfoCollected(Lcom/ralromex/player/core/domain/model/Resource;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
        12 -> FunctionReferenceImpl(
            2, player, TvingExoPlayer::class.java, "onMediaInfoCollected",
            "onMediaInfoCollected(Lcom/ralromex/player/core/domain/model/Resource;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
        13 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onUpdateSubtitleCollected",
            "onUpdateSubtitleCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
        14 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onAdClickCollected",
            "onAdClickCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
        15 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onWatchLogCollected",
            "onWatchLogCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
        16 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onAdTrackingCollected",
            "onAdTrackingCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
        17 -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onLastTimeLogCollected",
            "onLastTimeLogCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
        else -> AdaptedFunctionReference(
            2, player, TvingExoPlayer::class.java, "onUpdateAudioCollected",
            "onUpdateAudioCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
    }

    /**
     * The hash is derived from the same delegate as equals, so adapters that compare equal also
     * hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Connects to the shared Cast context, loads a content's stream into a Cast player holder, and
 * keeps the receiver's subtitle and audio track choice in step with the local one. Loading starts
 * in playCastContents, which picks a seek position and hands off to loadRemoteData. loadRemoteData
 * either resumes a receiver already playing the same media code through restoreMediaSession, or
 * builds one media item and loads it, and reports the outcome through eventSink. Track handling
 * shares availableTracks, subtitleTracks, selectedTrackId and the request flags across
 * restoreTracks, selectAudioTrack, applyActiveTracks and syncTracksFromReceiver. release undoes
 * what registerCastListeners and bindContinuePlayService set up.
 */
package com.ralromex.core.cast.googlecast

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.cast.service.CastContinuePlayService
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.CastMediaLoader
import unnamed.ActiveTracksResultCallback
import unnamed.ClipMediaType
import unnamed.ShortClipMediaType
import unnamed.AudioPreference
import unnamed.AudioRole
import unnamed.AudioRoleCommentary
import unnamed.AudioRoleDescription
import unnamed.AudioRoleIntelligibility
import unnamed.AudioRoleResolver
import unnamed.CastStateChangeListener
import unnamed.CastEventBus
import unnamed.CastEventRouter
import unnamed.CastLoadState
import unnamed.CastManagerRunnable
import unnamed.CastMediaItems
import unnamed.CastMessageHandler
import unnamed.CastMetadataState
import unnamed.CastPlaybackController
import unnamed.CastPlayerStatus
import unnamed.CastPlayerHolder
import unnamed.LocalMediaType
import unnamed.CastSessionStateListener
import unnamed.CastSubtitleState
import unnamed.ShortsTab
import unnamed.CastEventSink
import unnamed.GoogleCastRunnable
import unnamed.LifecycleBinder
import unnamed.LoadCompleted
import unnamed.LoadFailed
import unnamed.LoadNotSupported
import unnamed.MediaInfo2
import androidx.media3.common.MediaItem
import unnamed.CastAudioTrack
import com.ralromex.player.core.data.player.TvingExoPlayer
import unnamed.PlayerSettings
import unnamed.ServiceBinding
import unnamed.ServiceConnectionImpl
import unnamed.CastItemConverter
import unnamed.CastMediaItemBuilder
import unnamed.MediaType
import unnamed.ShortDramaSubtitleTrack
import unnamed.VodMediaType
import unnamed.TrackEntry
import unnamed.TracksUpdated

/**
 * stateFlows supplies the auto-next toggles read by isCastPlayable, and castListener supplies the
 * stream info that resetAndLoad fetches.
 */
class GoogleCastManager(
    context: Context,
    val stateFlows: PlayerSettings,
    val castListener: CastPlaybackController,
) {
    companion object {
        /**
         * getAudioTracks takes a track's first role string found here as its role. Two different
         * strings both map to the description role.
         */
        @JvmField val accessibilityRoleMap: Map<String, AudioRole> = mapOf(
            "description"                             to AudioRoleDescription,
            "commentary"                              to AudioRoleCommentary,
            "enhanced-audio-intelligibility"          to AudioRoleIntelligibility,
            "public.accessibility.describes-video"    to AudioRoleDescription
        )
    }

    /** The loader of cast media (its error, token and content-detail callbacks), set by the DI binding after construction. */
    @JvmField var mediaLoader: CastMediaLoader? = null
    /**
     * Holds the one progress listener that refreshProgressListener attached, so that the next
     * refresh can remove it first.
     */
    var progressCallback: GoogleCastRunnable? = null
    var selectedTrackIndex: Int? = null
    var pendingMediaCode: String? = null

    // setActiveMediaTracks 요청이 수신기에 전달 중인지, 그 사이 새 요청이 들어왔는지
    var tracksRequestInFlight = false
    /**
     * Set when applyActiveTracks is called while a request is in flight. syncTracksFromReceiver
     * stays idle while this flag, the in-flight flag or forceTracksRequest is set.
     */
    var tracksRequestQueued = false
    /**
     * Accumulates the force argument by OR across calls that were queued or deferred, so a forced
     * request is not lost when it waits.
     */
    var forceTracksRequest = false

    /**
     * The track id list last sent with setActiveMediaTracks. An unforced apply with an equal list
     * sends nothing; resetting it to null makes the next apply send again.
     */
    var requestedTrackIds: ArrayList<Long>? = null
    /**
     * Set only by restoreTracks after it has read the receiver's tracks. syncTracksFromReceiver
     * does nothing until this is true.
     */
    var trackRestored = false
    /**
     * Media code of the last item handed to the Cast player. loadRemoteData uses it to skip a
     * duplicate load while the receiver still has media, and clears it when the load throws.
     */
    var loadedMediaCode: String? = null
    var loadPending = false
    /**
     * While true, applyActiveTracks sends only forced requests, and playCastContents may resume
     * from resumePosition.
     */
    var externalSender = false
    var pendingContentKey: String? = null
    /**
     * Set by restoreMediaSession and cleared by loadRemoteData. It is put back, along with
     * pendingContentKey, when a load is not handled.
     */
    var pendingRestore = false

    var loadState: CastLoadState? = null
    /**
     * When its player reports a positive position, playCastContents uses that position as the cast
     * seek point.
     */
    var playerState: TvingExoPlayer? = null
    var serviceBinding: ServiceBinding? = null
    var contentType: MediaType? = null
    /**
     * A receiver audio track whose language equals this one, ignoring case, is marked selected by
     * getAudioTracks.
     */
    var preferredLanguage: String? = null
    /**
     * Holds streamInfo.preferredAudio. restoreTracks falls back to it when no audio track has been
     * chosen.
     */
    var preferredSubtitle: AudioPreference? = null

    // ─── User audio selection intent ────────────────────────────────────────────
    var selectedAudioTrack: CastAudioTrack? = null
    /**
     * When null, loadRemoteData cannot build an item, so it puts the earlier state back.
     */
    var mediaItemBuilder: CastMediaItemBuilder? = null

    val appContext: Context = context.applicationContext
    var currentMediaCode: String? = ""
    /**
     * The receiver's text tracks as language, subtype and id. restoreTracks refills it, and the
     * subtitle matching reads it.
     */
    val availableTracks: HashSet<TrackEntry> = hashSetOf()
    val eventSink: CastEventSink = CastEventSink(0)
    /**
     * SupervisorJob keeps one failed launch, such as the fetch in resetAndLoad, from cancelling
     * the scope. Work runs on the main thread.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var castState: Int = -1
    val playerListener: CastSubtitleState = CastSubtitleState(this@GoogleCastManager, 15)
    val sessionCallback: CastPlayerStatus = CastPlayerStatus(this@GoogleCastManager)
    /**
     * The local subtitle list taken from the stream info. Its isSelected flags drive
     * applyActiveTracks, and syncTracksFromReceiver rewrites them.
     */
    var subtitleTracks: List<ShortDramaSubtitleTrack> = emptyList()
    /**
     * The receiver audio track id to activate. Only non-negative values are sent, so -1L sends no
     * audio id.
     */
    var selectedTrackId: Long = -1L
    val castMediaCallback: CastMetadataState = CastMetadataState(this@GoogleCastManager)
    var lastSeekIndex: Int = -1
    /**
     * Reset to -1 at the start of each loadRemoteData. playCastContents uses it only when it is
     * positive.
     */
    var resumePosition = -1
    val sessionRetryTask = LifecycleBinder(this@GoogleCastManager, 18)
    /**
     * applyActiveTracks schedules message 1 on this handler when there is no media session yet,
     * and release clears all its messages.
     */
    val mainHandler: Handler = CastMessageHandler(this@GoogleCastManager, Looper.getMainLooper(), 5)

    /**
     * Stays null when the init block below could not get the shared instance; every use checks for
     * null.
     */
    val castContext: CastContext?
    var castSession: CastSession? = null
    val sessionManager: SessionManager?

    init {
        // Any exception from getSharedInstance or the session manager is logged and reported.
        // castContext, sessionManager and castSession then stay null, and construction still
        // completes.
        var sharedContext: CastContext? = null
        var manager: SessionManager? = null
        try {
            sharedContext = CastContext.getSharedInstance(appContext)
            castSession = sharedContext.sessionManager.currentCastSession
            manager = sharedContext.sessionManager
        } catch (e: Exception) {
            TvingLog.e(e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        castContext = sharedContext
        sessionManager = manager
    }

    /** Requests from the screens; the main screen asks for a session check through it. */
    val castEventBus = CastEventBus()

    /** Runs when a cast session is attached; set by the main screen while it is resumed. */
    var sessionCheckCallback: (() -> Any?)? = null

    /**
     * Requests routed through castEventRouter end up calling sessionRetryTask.
     */
    val castEventRouter: CastEventRouter = CastEventRouter().also { it.callback = sessionRetryTask }

    val castStateListener: CastStateChangeListener? = CastStateChangeListener(5)
    val sessionStateListener: CastSessionStateListener? = CastSessionStateListener(this@GoogleCastManager)

    var castPlayer: CastPlayerHolder? = null

    /**
     * Property initializers run in declaration order, so castContext is already set here. If the
     * holder cannot be created, castPlayer stays null and loadRemoteData reports that it is not
     * ready.
     */
    init {
        if (castPlayer == null) {
            val context = castContext
            if (context != null) {
                try {
                    val player = CastPlayerHolder(context, CastItemConverter())
                    castPlayer = player
                    player.controller.stateListener = playerListener
                    player.addListener(sessionCallback)
                    TvingLog.d("<<<<<< CastPlayer instance created")
                } catch (e: Exception) {
                    TvingLog.e("CastPlayer init failed: " + e.message)
                }
            }
        }
    }

    /**
     * progress listener를 다시 등록.
     */
    fun refreshProgressListener() {
        // Removing the old listener before adding the new one keeps at most one of this manager's
        // progress listeners on the client, called every 1000 ms. With no session or client,
        // nothing changes.
        castSession?.remoteMediaClient?.let { client ->
            progressCallback?.let { client.removeProgressListener(it) }
            progressCallback = GoogleCastRunnable(this@GoogleCastManager)
            client.addProgressListener(progressCallback!!, 1000L)
        }
    }

    // 외부 송출된 미디어의 Restore 작업
    fun restoreMediaSession(
        streamInfo: MediaInfo2,
        remoteMediaClient: RemoteMediaClient
    ) {
        // The local name shadows the sessionCallback field; this is castMediaCallback.
        // Unregistering before registering keeps it registered once when restore is repeated.
        val sessionCallback = castMediaCallback

        // Adopts the receiver's media without reloading it, and clears the track state so that the
        // next restore and apply start fresh.
        currentMediaCode = streamInfo.mediaCode
        pendingRestore = true
        externalSender = false

        pendingContentKey = null
        requestedTrackIds = null
        trackRestored = false

        selectedTrackIndex = null
        pendingMediaCode = null

        // 콜백 등록
        try {
            with (remoteMediaClient) {
                unregisterCallback(sessionCallback)
                registerCallback(sessionCallback)
            }
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }

        // progress listener 재등록
        refreshProgressListener()

        // Queues the runnable on the main looper instead of running it inline. LoadCompleted is
        // sent right away.
        Handler(Looper.getMainLooper()).post(CastManagerRunnable(this@GoogleCastManager, 0))
        eventSink.send(LoadCompleted)

        // The subtitle list is replaced only after LoadCompleted has been sent.
        subtitleTracks = streamInfo.subtitles ?: emptyList()
    }

    /**
     * Shares the lock with getCurrentSession. Passing true also asks the receiver to stop casting.
     */
    @Synchronized
    fun endSession() {
        castContext?.sessionManager?.endCurrentSession(true)
    }

    /**
     * Clears every piece of track state and sends TracksUpdated so that listeners see empty lists.
     * It then fetches the stream info in coroutineScope and loads it; a null result makes
     * playCastContents return without loading.
     */
    fun resetAndLoad(streamCode: String) {
        subtitleTracks = emptyList()
        availableTracks.clear()

        preferredSubtitle = null
        preferredLanguage = null

        selectedAudioTrack = null
        selectedTrackId  = -1L
        requestedTrackIds = null
        trackRestored = false

        eventSink.send(TracksUpdated)

        coroutineScope.launch {
            playCastContents(castListener.getStreamingInfo(streamCode))
        }
    }

    /** Resumes the current cast session's playback on the receiver (the shorts screen does this before its local player pauses). */
    fun resumeSession() {
        // Does nothing when there is no session or remote client.
        getCurrentSession()?.remoteMediaClient?.play()
    }

    /**
     * Re-reads the session manager on every call, so castSession becomes null after a session
     * ends. The lock is shared with endSession.
     */
    @Synchronized
    fun getCurrentSession(): CastSession? {
        return if (castContext != null) {
            castSession = castContext.sessionManager.currentCastSession
            castSession
        } else {
            null
        }
    }

    /**
     * 캐스팅 가능한 상태인지 조회 (콘텐츠 종류별 Cast 설정을 따름)
     */
    fun isCastPlayable(): Boolean {
        // VOD content is castable when autoNextPlayRef is on, and clip or short clip content when
        // autoNextPlayClipRef is on. Every other type, or a null type, gives false.
        val isStreamingContent = contentType is VodMediaType
        if (isStreamingContent && stateFlows.autoNextPlayRef.value) return true

        val isAdContent = contentType is ClipMediaType || contentType is ShortClipMediaType
        if (isAdContent && stateFlows.autoNextPlayClipRef.value) return true

        return false
    }

    /**
     * MediaInfo의 정보를 이용해서 Cast 리모트 플레이어를 로드
     */
    fun loadRemoteData(position: Long, streamInfo: MediaInfo2?) {
        // Resets the seek bookkeeping before any early return.
        lastSeekIndex = -1
        resumePosition = -1

        // 이 코드는 CastSession이 생성되고(연결되고) 난 후 호출되어야 함
        val targetSession = castSession
        // Reads the cached castSession field without refreshing it from the session manager.
        if (targetSession == null) {
            TvingLog.e("<<<<<< CastV3Manager.loadRemoteData - invalid CastSession")
            return
        }

        val remoteMediaClient = targetSession.remoteMediaClient
        if (remoteMediaClient == null) {
            TvingLog.e("<<<<<<CastV3Manager.loadRemoteData - invalid RemoteMediaClient")
            return
        }

        try {
            // When customData has no WATCH_LOG object or mediaCode, org.json throws. The exception
            // lands in the catch, and the normal load path follows.
            val watchLogMediaCode = remoteMediaClient
                .mediaInfo
                ?.customData
                ?.getJSONObject("WATCH_LOG")
                ?.getString("mediaCode")

            // 직전 MediaCode 와 현재 MediaCode 가 같을 시 리턴 (Load 과정 스킵, restoreMediaSession 실행)
            if (!TextUtils.isEmpty(watchLogMediaCode) && streamInfo != null && watchLogMediaCode == streamInfo.mediaCode) {
                TvingLog.d("<<<<<< Same MEDIA CODE. Return.")
                restoreMediaSession(streamInfo, remoteMediaClient)
                return
            }
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }

        // A null streamInfo returns only after the same-code check, and before any field has
        // changed.
        if (streamInfo == null) {
            TvingLog.d("<<<<<< streaming Info is emtpy.")
            return
        }

        val newMediaCode = streamInfo.mediaCode
        val newContentType = streamInfo.type
        contentType = newContentType
        preferredLanguage = streamInfo.audioLanguage
        preferredSubtitle = streamInfo.preferredAudio
        selectedAudioTrack = null

        // By this point contentType, the language preferences and selectedAudioTrack have already
        // been updated.
        if (newContentType is LocalMediaType || newContentType is ShortsTab) {
            eventSink.send(LoadNotSupported)
            return
        }

        with (remoteMediaClient) {
            try {
                unregisterCallback(castMediaCallback)
                registerCallback(castMediaCallback)
            } catch (e: Exception) {
                TvingLog.e(e.message)
            }
        }

        // 리모트 플레이어 Progress 리스너 셋팅
        refreshProgressListener()

        // Snapshot used to put these four fields back if the load below is not handled.
        val prevCode = currentMediaCode
        val prevExternal = externalSender
        val prevContentKey = pendingContentKey
        val prevRestore = pendingRestore

        // ── 이전 재생 상태 리셋 ──────────────────────────────────────────────
        currentMediaCode = newMediaCode
        externalSender = false

        pendingContentKey = null
        pendingRestore = false
        requestedTrackIds = null
        trackRestored = false

        selectedTrackIndex = null
        pendingMediaCode = null
        // ────────────────────────────────────────────────────────────────────

        val mediaCode = newMediaCode
        val builder = mediaItemBuilder
        val castPlayable = castPlayer
        // Handled is true when the item is loaded or the load is deliberately skipped; false when
        // loading fails or the player or builder is missing, in which case the earlier state is
        // restored.
        // The local queue and loadedMediaCode outlive the receiver's queue; once the session ended
        // or the receiver's queue was cleared the receiver has no media, and the item is loaded again.
        val receiverHasMedia = remoteMediaClient.mediaInfo != null
        val handled = if (castPlayable != null && builder != null) {
            val existing = if (mediaCode != null && receiverHasMedia) castPlayable.player.getCurrentMediaItem() else null
            // For example, with mediaCode A and a current queue item whose mediaId is A, nothing
            // is reloaded. LoadCompleted is still sent below.
            if (mediaCode != null && existing != null && mediaCode == existing.mediaId) {
                // 같은 콘텐츠가 이미 큐에 있으면 재로드 생략
                TvingLog.d("[P5-A] already current in queue, skip reload: $mediaCode")
                true
            } else if (receiverHasMedia && mediaCode == loadedMediaCode) {
                TvingLog.d("[PLAYER-601] duplicate load request skipped: $mediaCode")
                true
            } else {
                try {
                    // castUrl is used unless it is null or consists only of characters at or below
                    // a space. Otherwise playUrl is used.
                    val url = streamInfo.castUrl?.takeIf { it.trim { ch -> ch <= ' ' }.isNotEmpty() } ?: streamInfo.playUrl ?: ""
                    val readyItem = CastMediaItems.first(builder.build(streamInfo, url, position))
                    // Set before setMediaItems, so that a throw from it or from the calls after it
                    // reaches the catch, which clears the code again.
                    loadedMediaCode = newMediaCode
                    castPlayable.player.setMediaItems(
                        0,
                        position, ImmutableList.of(readyItem),
                    )
                    castPlayable.prepare()
                    castPlayable.play()
                    TvingLog.d("<<<<<< CastPlayer.setMediaItem() called (seek=$position)")
                    // The continue-play service is bound only when the content type's auto-next
                    // setting allows casting.
                    if (isCastPlayable()) bindContinuePlayService()
                    true
                } catch (e: Exception) {
                    loadedMediaCode = null
                    TvingLog.e("CastPlayer load failed: ${e.message}")
                    eventSink.send(
                        LoadFailed(e.message)
                    )
                    false
                }
            }
        } else {
            TvingLog.d("<<<<<< CastPlayer path requested but not ready (castPlayer=${castPlayable != null}, builder=${builder != null})")
            false
        }

        // Reached for real loads and for both skip cases: listeners get LoadCompleted, and the
        // subtitle list is replaced.
        if (handled) {
            eventSink.send(LoadCompleted)
            subtitleTracks = streamInfo.subtitles ?: emptyList()
            return
        }

        // Only the four snapshot fields are put back. contentType, the language preferences and
        // the cleared track fields keep their new values.
        TvingLog.e("<<<<<< CastPlayer load unavailable (castPlayer/builder not ready). do NOTHING.")
        // 상태 원복
        currentMediaCode = prevCode
        externalSender = prevExternal

        pendingContentKey = prevContentKey
        pendingRestore = prevRestore
    }

    /**
     * Cast 상태 리스너와 세션 리스너 등록
     */
    fun registerCastListeners() {
        // Removing the session listener before adding it keeps it registered once when this runs
        // more than once.
        val context = castContext
        if (context != null) {
            val stateListener = castStateListener
            if (stateListener != null) {
                val sessionListener = sessionStateListener
                if (sessionListener != null) {
                    context.addCastStateListener(stateListener)
                    context.sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
                    context.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
                }
            }
        }
        val manager = sessionManager
        // Fills castSession only when it is still empty.
        if (manager != null && castSession == null) {
            castSession = manager.currentCastSession
        }
    }

    /**
     * 수신기 MediaInfo의 오디오 트랙 목록
     */
    fun getAudioTracks(): List<CastAudioTrack> {
        // Returns an empty list when there is no session, no media info or no track list. Track
        // ids become strings of the receiver's long ids.
        val client = getCurrentSession()?.remoteMediaClient
        val mediaInfo = client?.mediaInfo
        val tracks = mediaInfo?.mediaTracks ?: return emptyList()
        val preferredLang = preferredLanguage
        // A track is preselected when its language equals the preferred language, ignoring
        // case.
        return tracks.filter { it.type == MediaTrack.TYPE_AUDIO }
            .map { track ->
                val lang = track.language
                val name = track.name
                CastAudioTrack(
                    id = track.id.toString(),
                    language = lang,
                    label = name,
                    accessibilityRole = null,
                    isSelected = preferredLang != null
                        && !preferredLang.isBlank()
                        && lang.equals(preferredLang, ignoreCase = true),
                    role = track.roles?.firstNotNullOfOrNull { accessibilityRoleMap[it] }
                        ?: AudioRoleResolver.fromName(name),
                    isOriginal = track.roles?.contains("main") == true,
                )
            }
    }

    /**
     * 재생 위치를 정해 Cast 리모트 플레이어에 콘텐츠 로드
     */
    fun playCastContents(streamInfo: MediaInfo2?) {
        // The seek position is chosen in order. First, for an external sender with a positive
        // resumePosition on the same media code, that value is used as is. Next, a positive local
        // player position is used. Then startPosition times 1000 is used, so 30 gives 30000.
        // Otherwise the position is 0. Exceptions from loadRemoteData are only logged.
        TvingLog.d(">> playCastV3Contents()")
        if (streamInfo == null) return

        val st = playerState
        val mdl = streamInfo.startPosition

        val resumePos = resumePosition
        val seekPosition = when {
            externalSender && resumePos > 0 && streamInfo.mediaCode == currentMediaCode ->
                resumePos.toLong()
            st != null && (st.player?.currentPosition ?: 0L) > 0L ->
                st.player?.currentPosition ?: 0L
            mdl != null && mdl.toLong().let { it > 0L } ->
                mdl.toLong() * 1000L
            else -> 0L
        }

        try {
            loadRemoteData(seekPosition, streamInfo)
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
    }

    /**
     * Only records the choice; applyActiveTracks sends it. A numeric id is accepted when the
     * receiver's track list is unknown or contains it. Otherwise, for example with id "x", the
     * first audio track with the same name supplies the id, or -1L.
     */
    fun selectAudioTrack(track: CastAudioTrack) {
        val currentSession = getCurrentSession()
        val remoteMediaClient = currentSession?.remoteMediaClient
        val mediaInfo = remoteMediaClient?.mediaInfo
        val castTracks = mediaInfo?.mediaTracks

        val audioTrackId = track.id?.toLongOrNull()

        val matchedByIdx = audioTrackId != null && (castTracks == null || castTracks.any { it.id == audioTrackId })
        if (audioTrackId != null && matchedByIdx) {
            selectedTrackId = audioTrackId
            selectedAudioTrack = track
        } else {
            selectedTrackId = track.label?.let { targetName ->
                castTracks?.firstOrNull { it.type == MediaTrack.TYPE_AUDIO && it.name == targetName }?.id
            } ?: -1L
            selectedAudioTrack = track
        }
    }

    /**
     * 선택된 자막/오디오 트랙을 수신기에 적용. 미디어 세션이 없으면 500ms 후 재시도.
     */
    fun applyActiveTracks(force: Boolean) {
        // Fills castSession if it is empty. With still no session, the method returns without
        // scheduling a retry.
        val context = castContext
        if (context != null && castSession == null) {
            try {
                castSession = context.sessionManager.currentCastSession
            } catch (e: IllegalStateException) {
                TvingLog.e(e.message)
            }
        }
        val session = castSession ?: return
        val client = session.remoteMediaClient
        val handler = mainHandler
        if (client != null && client.hasMediaSession()) {
            // A pending retry is dropped because this call handles the apply now.
            handler.removeMessages(1)
            // Only one setActiveMediaTracks request is sent at a time. Later calls just mark a
            // queued request. This class never clears the in-flight flag, so the result callback
            // code is what ends it.
            if (tracksRequestInFlight) {
                tracksRequestQueued = true
                forceTracksRequest = forceTracksRequest || force
                return
            }
            val trackIds = ArrayList<Long>()
            var subtitleTrackId = -1L
            if (subtitleTracks.isNotEmpty()) {
                // This is the same set object that restoreTracks refills, so the refill is visible
                // in the loop below.
                val remoteTracks = availableTracks
                if (remoteTracks.isEmpty()) {
                    restoreTracks()
                }
                // A selected local subtitle matches a receiver text track by language and subtype,
                // both ignoring case. The loop runs over every subtitle, so the last selected one
                // with a match wins.
                for (subtitle in subtitleTracks) {
                    if (subtitle.isSelected && remoteTracks.isNotEmpty()) {
                        for (entry in remoteTracks) {
                            val language = entry.language
                            val subtype = entry.subtype
                            if (language != null && language.equals(subtitle.language, ignoreCase = true)
                                && subtype.equals(subtitle.subtype, ignoreCase = true)) {
                                subtitleTrackId = entry.id
                                break
                            }
                        }
                    }
                }
                TvingLog.d("getSelectedSubtitleTrack trackId : $subtitleTrackId")
            }
            // The list holds the subtitle id first and then the audio id, for example [3, 1].
            if (subtitleTrackId >= 0L) {
                trackIds.add(subtitleTrackId)
            }
            val audioTrackId = selectedTrackId
            if (audioTrackId >= 0L) {
                trackIds.add(audioTrackId)
            }
            TvingLog.d("Selected track IDs: " + TextUtils.join(", ", trackIds))
            // An empty array would turn off every active track on the receiver. When nothing is
            // chosen locally and the receiver already has tracks on, it is left alone.
            if (trackIds.isEmpty()) {
                val activeIds = client.mediaStatus?.activeTrackIds
                if (activeIds != null && activeIds.isNotEmpty()) {
                    TvingLog.d("no track to select while receiver has active tracks \u2014 skip setActiveMediaTracks")
                    return
                }
            }
            if (externalSender && !force) {
                TvingLog.d("external sender content \u2014 skip setActiveMediaTracks")
                return
            }
            val requested = ArrayList(trackIds)
            // ArrayList equality compares the elements in order, so [3, 1] requested twice without
            // force is sent only once.
            if (!force && requested == requestedTrackIds) {
                TvingLog.d("active tracks already requested \u2014 skip setActiveMediaTracks")
                return
            }
            requestedTrackIds = requested
            tracksRequestInFlight = true
            client.setActiveMediaTracks(trackIds.stream().mapToLong { it }.toArray())
                .setResultCallback(ActiveTracksResultCallback(this@GoogleCastManager))
        } else {
            // Without a media session, the force flag is kept and message 1 is scheduled on
            // mainHandler after 500 ms.
            forceTracksRequest = forceTracksRequest || force
            handler.sendEmptyMessageDelayed(1, 500L)
        }
    }

    /**
     * 수신기의 자막 트랙 목록을 갱신하고 오디오 트랙 선택을 복원
     */
    fun restoreTracks() {
        // Needs a session, a client and media info. availableTracks is cleared in any case once
        // media info exists. Audio restore and trackRestored happen only when the receiver lists
        // at least one track.
        val session = getCurrentSession()
        if (session != null && session.remoteMediaClient != null) {
            val client = session.remoteMediaClient!!
            if (client.mediaInfo != null) {
                val remoteTracks = availableTracks
                remoteTracks.clear()
                val mediaInfo = session.remoteMediaClient!!.mediaInfo!!
                val tracks = mediaInfo.mediaTracks
                if (tracks != null && tracks.isNotEmpty()) {
                    for (track in tracks) {
                        // Only text tracks are kept here. Subtitles are stored as "none",
                        // captions as "cc", any other as an empty string, to compare with local
                        // subtitle subtypes.
                        if (track.type == MediaTrack.TYPE_TEXT) {
                            val subtype = when (track.subtype) {
                                MediaTrack.SUBTYPE_SUBTITLES -> "none"
                                MediaTrack.SUBTYPE_CAPTIONS -> "cc"
                                else -> ""
                            }
                            remoteTracks.add(TrackEntry(track.language, subtype, track.id))
                        }
                    }
                    val audioTracks = getAudioTracks()
                    val selected = selectedAudioTrack
                    // The user's own choice takes precedence over the stream's preferred audio.
                    val preference = if (selected != null) {
                        AudioPreference(selected.language, selected.label, selected.isSelected)
                    } else {
                        preferredSubtitle
                    }
                    var matched: CastAudioTrack? = null
                    if (preference != null) {
                        // Matching tries the exact label first. Next it tries language, the role
                        // derived from the label, and the flag comparison shown. Last it takes the
                        // first track marked selected by language. With no match, the audio
                        // selection is cleared.
                        val label = preference.label
                        if (label != null && !label.isBlank()) {
                            matched = audioTracks.firstOrNull { it.label == label }
                        }
                        if (matched == null) {
                            val role = AudioRoleResolver.fromName(label)
                            matched = audioTracks.firstOrNull {
                                it.language == preference.language && it.isSelected == preference.isOriginal && it.role == role
                            }
                        }
                    }
                    if (matched == null) {
                        matched = audioTracks.firstOrNull { it.isSelected }
                    }
                    if (matched != null) {
                        // selectAudioTrack sets selectedTrackId too. Nothing is sent to the
                        // receiver here.
                        selectAudioTrack(matched)
                    } else {
                        selectedAudioTrack = null
                        selectedTrackId = -1L
                    }
                    trackRestored = true
                    eventSink.send(TracksUpdated)
                }
            }
        }
    }

    /** Drops the listeners, the service binding and pending messages when the main screen goes away. */
    fun release() {
        // Listener removal errors are logged, so the unbind and the handler cleanup still run.
        try {
            castStateListener?.let { castContext?.removeCastStateListener(it) }
            sessionStateListener?.let { sessionManager?.removeSessionManagerListener(it, CastSession::class.java) }
        } catch (e: Exception) {
            TvingLog.e(e.message)
        }
        unbindContinuePlayService()
        // Passing null removes every pending message and callback, including a scheduled track
        // retry.
        mainHandler.removeCallbacksAndMessages(null)
        sessionCheckCallback = null
    }

    /**
     * The binding holder is created once and kept. It binds with the application context, and only
     * when it has no service and no bind is in progress. isBound records whether bindService
     * accepted the request, and BIND_AUTO_CREATE starts the service if needed.
     */
    fun bindContinuePlayService() {
        var binding = serviceBinding
        if (binding == null) {
            binding = ServiceBinding()
            binding.context = appContext.applicationContext
            binding.callbacks = ArrayList<Any>()
            binding.connection = ServiceConnectionImpl(binding, this@GoogleCastManager)
            serviceBinding = binding
        }
        val context = binding.context as Context
        if (binding.service == null && !binding.isBound) {
            binding.isBound = context.bindService(
                Intent(context, CastContinuePlayService::class.java),
                binding.connection as ServiceConnectionImpl,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Errors from unbindService are swallowed; for example, it throws when the connection is no
     * longer registered. The holder is dropped either way, so the next bind creates a new one.
     */
    fun unbindContinuePlayService() {
        val binding = serviceBinding ?: return
        if (binding.service != null || binding.isBound) {
            try {
                (binding.context as Context).unbindService(binding.connection as ServiceConnectionImpl)
            } catch (e: Exception) {
            }
            binding.service = null
            binding.isBound = false
            (binding.callbacks as ArrayList<*>).clear()
        }
        serviceBinding = null
    }

    /**
     * 수신기의 활성 트랙에 맞춰 자막/오디오 선택 상태를 동기화
     */
    fun syncTracksFromReceiver() {
        // Three guards: the receiver tracks must have been read once, no local selection may still
        // be on its way, and the receiver must report active ids.
        if (!trackRestored) {
            TvingLog.d("trackSync skipped: track restore not done yet")
            return
        }
        if (tracksRequestInFlight || tracksRequestQueued || forceTracksRequest) {
            TvingLog.d("trackSync skipped: user selection pending delivery")
            return
        }
        val activeTrackIds = getCurrentSession()?.remoteMediaClient?.mediaStatus?.activeTrackIds
        if (activeTrackIds == null) {
            TvingLog.d("trackSync skipped: activeTrackIds unavailable")
            return
        }
        val remoteTracks = availableTracks
        var subtitleChanged = false
        if (subtitleTracks.isNotEmpty()) {
            if (remoteTracks.isEmpty()) {
                restoreTracks()
            }
            // When no receiver text track is active, selectedId is NONE, so each local subtitle
            // whose id is not NONE, ignoring case, is deselected. When a track is active but
            // matches no local subtitle, selectedId is null and the list stays as it is.
            val activeEntry = remoteTracks.firstOrNull { it.id in activeTrackIds }
            val selectedId: String? = if (activeEntry != null) {
                subtitleTracks.firstOrNull { subtitle ->
                    val language = activeEntry.language
                    language != null && language.equals(subtitle.language, ignoreCase = true)
                        && activeEntry.subtype.equals(subtitle.subtype, ignoreCase = true)
                }?.id
            } else {
                "NONE"
            }
            if (selectedId != null) {
                val updated = subtitleTracks.map { it.copy(isSelected = it.id.equals(selectedId, ignoreCase = true)) }
                // Replaced only when the copied list differs, so an unchanged receiver produces no
                // event.
                if (updated != subtitleTracks) {
                    subtitleTracks = updated
                    TvingLog.d("<<<<<< subtitle selection synced from receiver: $selectedId")
                    subtitleChanged = true
                }
            }
        }

        // The active audio track is the first one whose numeric id is among the receiver's active
        // ids. It is adopted only when it differs from selectedAudioTrack.
        val activeAudio = getAudioTracks().firstOrNull { track ->
            val id = track.id
            id != null && id.toLongOrNull()?.let { it in activeTrackIds } == true
        }
        val audioChanged = if (activeAudio == null || activeAudio == selectedAudioTrack) {
            false
        } else {
            selectAudioTrack(activeAudio)
            TvingLog.d("<<<<<< audio selection synced from receiver: " + activeAudio.label)
            true
        }

        val active = activeTrackIds.joinToString(",")
        TvingLog.d(
            "trackSync external=$externalSender active=$active subtitles=${subtitleTracks.size}" +
                " remoteSubs=${remoteTracks.size} subtitleChanged=$subtitleChanged audioChanged=$audioChanged"
        )
        // TracksUpdated is sent only when the subtitle or audio selection actually changed.
        if (!subtitleChanged && !audioChanged) {
            return
        }
        eventSink.send(TracksUpdated)
    }
}

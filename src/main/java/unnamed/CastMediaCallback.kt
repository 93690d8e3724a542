/*
 * Reacts to remote media client callbacks for a cast session: every callback except q() only
 * writes a debug log line, while q() does the real work. On each status update it logs the current
 * media's tracks and reads a media code from the WATCH_LOG object of the media info JSON. It
 * compares that code with the manager's currentMediaCode to decide whether this app or another
 * sender started the content. It then refreshes manager state, emits events to manager.eventSink
 * and may hand a continue-play request to a bound service. All state lives on the
 * GoogleCastManager passed in.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.cast.service.CastContinuePlayService
import com.ralromex.logger.TvingLog
import java.util.Locale

/**
 * castManager is read and written on every q() call. Its externalSender, pendingContentKey,
 * hasMatchedRemote and loadedMediaCode fields carry decisions from one status update to the next.
 */
class CastMediaCallback(val castManager: GoogleCastManager) : RemoteMediaClient.Callback() {

    /**
     * Log-only override. b, c, g, i, l and p all follow this pattern and change no state.
     */
    override fun b() {
        TvingLog.d("<<<<<< RemoteMediaClient.Callback.onAdBreakStatusUpdated()")
    }

    /**
     * Only logs mediaError.c; the error is passed to neither castManager nor eventSink.
     */
    override fun c(mediaError: MediaError) {
        TvingLog.d("<<<<<< RemoteMediaClient.Callback.onMediaError() ErrorCode = " + mediaError.c)
    }

    override fun g() {
        TvingLog.d("<<<<<< RemoteMediaClient.Callback.onMetadataUpdated()")
    }

    override fun i() {
        TvingLog.d("<<<<<< RemoteMediaClient.Callback.onPreloadStatusUpdated()")
    }

    override fun l() {
        TvingLog.d("<<<<<< RemoteMediaClient.Callback.onQueueStatusUpdated()")
    }

    override fun p() {
        TvingLog.d("<<<<<< RemoteMediaClient.Callback.onSendingRemoteMediaRequest()")
    }

    /**
     * Works in three stages in this order: log the tracks, reconcile the remote media code with
     * manager state, then call updateState() and emit state-driven events. The early return
     * further down only skips the continue-play step.
     */
    override fun q() {
        TvingLog.d("<<<<<< RemoteMediaClient.Listener.onStatusUpdated()")
        val manager = castManager
        val eventSink = manager.eventSink
        val castSession: CastSession? = manager.currentSession()
        // Logging only: nothing in this block changes state. It is skipped when there is no
        // session, client, media info or track list.
        if (castSession != null && castSession.l() != null) {
            val mediaClient = castSession.l()
            mediaClient.g()?.let { mediaInfo ->
                mediaInfo.f?.let { tracks ->
                    Log.d(
                        "CastTrack",
                        "------------------------------------------------------------------------------------"
                    )
                    Log.d("CastTrack", "trackCount=" + tracks.size)
                    for (mediaTrack in tracks) {
                        val roles = mediaTrack.h
                        // Roles are joined with commas, and a null roles list logs as an empty
                        // string.
                        val strJoin: String = roles?.let { ListUtils2.join(it, ",", null, null, null, 62) } ?: ""
                        val trackType = mediaTrack.b
                        // Maps the numeric track type to a label: 1 is Text, 2 is Audio, 3 is
                        // Video and any other value is Unknown. Text is padded to five characters
                        // to match the other two.
                        val trackTypeStr: String = when {
                            trackType == 1 -> "Text "
                            trackType == 2 -> "Audio"
                            trackType != 3 -> "Unknown"
                            else -> "Video"
                        }
                        val customJson = mediaTrack.j
                        val id = mediaTrack.a
                        val name = mediaTrack.e
                        val language = mediaTrack.f
                        // An empty or null language gives a null Locale, which the builder appends
                        // as the text null. For example, "ko" gives the Locale ko.
                        val locale = if (TextUtils.isEmpty(language)) null else Locale.forLanguageTag(language)
                        val subtype = mediaTrack.g
                        val contentId = mediaTrack.c
                        val contentType = mediaTrack.d
                        val customData = customJson?.toString() ?: "null"
                        val sb = StringBuilder().apply {
                            append("ID : ")
                            append(id)
                            append(", Type : ")
                            append(trackTypeStr)
                            append(", Name : ")
                            append(name)
                            append(", Language : ")
                            append(language)
                            append(", Locale : ")
                            append(locale)
                            append(", Subtype : ")
                            append(subtype)
                            append(", Roles : ")
                            append(strJoin)
                            append(", ContentId : ")
                            append(contentId)
                            append(", ContentType : ")
                            append(contentType)
                            append(", CustomData : ")
                            append(customData)
                        }
                        Log.d("CastTrack", sb.toString())
                    }
                }
            }
        }

        // Reads WATCH_LOG.mediaCode from the JSON at g()?.r. Missing objects, blank values and the
        // literal string "null" all become null. Any exception is logged and also gives null, so
        // remoteMediaCode is either a non-blank code or null.
        val remoteMediaCode = try {
            val remoteSession = manager.currentSession()
            val remoteClient = remoteSession?.l()
            val jsonObj = remoteClient?.g()?.r
            val watchLogJson = jsonObj?.optJSONObject("WATCH_LOG")
            val code = watchLogJson?.optString("mediaCode")
            when {
                code == null ||
                    StringUtils2.isBlank(code) ||
                    code == "null" -> null

                else -> code
            }
        } catch (t: Exception) {
            Outlines.logError("readRemoteMediaCode failed: ", t.message, 0, 2, null)
            null
        }

        // With no code, none of the sender bookkeeping below runs, and only the state stage
        // follows.
        if (remoteMediaCode != null) {
            // A match sets hasMatchedRemote, which stays true afterwards and gates the
            // external-content branch below.
            if (remoteMediaCode == manager.currentMediaCode) {
                manager.hasMatchedRemote = true
                // Leaving external mode clears pendingContentKey, so a later foreign code counts
                // as new again. It also reloads currentMediaCode unless that code is blank.
                if (manager.externalSender) {
                    StringBuilder("<<<<<< external sender content released (mediaCode=").run {
                        append(manager.currentMediaCode)
                        append(")").run { toString().let(TvingLog::d) }
                    }
                    manager.externalSender = false
                    manager.pendingContentKey = null
                    // Our own content is back on the receiver: load it again.
                    if (!StringUtils2.isBlank(manager.currentMediaCode)) {
                        manager.loadContent(manager.currentMediaCode)
                    }
                }
            } else if (manager.hasMatchedRemote) {
                // Codes already queued on the local cast player are not treated as external content.
                val cmp = manager.castPlayer
                // Linear scan over every timeline window: a code equal to any window's
                // mediaItem.mediaId counts as found. With no castPlayer, found stays false.
                var found = false
                if (cmp != null) {
                    val player = cmp.player
                    val count = player.windowCount()
                    var currentIndex = 0
                    while (currentIndex < count) {
                        val timeline = player.currentTimeline()
                        // player.window is reused as the output window for each index, and the
                        // timeline is fetched again on every pass.
                        val timelineWindow = timeline.getWindow(currentIndex, player.window as TimelineWindow, 0L)
                        if (remoteMediaCode == timelineWindow.mediaItem.mediaId) {
                            found = true
                            break
                        }
                        currentIndex++
                    }
                }
                if (!found) {
                    // Computed before pendingContentKey is overwritten. Repeated updates with the
                    // same foreign code, such as A then A, call loadContent only for the first A,
                    // while A then B loads B as well.
                    val isNewContent = manager.pendingContentKey != remoteMediaCode
                    manager.externalSender = true
                    manager.pendingContentKey = remoteMediaCode
                    // loadedMediaCode is cleared on every pass through this branch, even when no
                    // reload follows.
                    manager.loadedMediaCode = null
                    if (isNewContent) {
                        StringBuilder("<<<<<< external sender content adopted: ")
                            .run { append(remoteMediaCode) }
                            .run { toString().let(TvingLog::d) }
                        manager.loadContent(remoteMediaCode)
                    }
                }
            }
        }
        // Runs on every status update, whichever branch above was taken.
        manager.updateState()
        // This stage reads manager.castSession, while the earlier stages used currentSession().
        val supportCheck: CastSession? = manager.castSession
        if (supportCheck != null && supportCheck.l() != null) {
            val playerState = supportCheck.l()
            val state = playerState.j()
            // If any of q(), r() or p() on the client is true, CastActiveEvent is emitted and
            // GoogleCastRunnable(manager, 1) is posted to the main looper, so it runs after this
            // callback returns rather than inline.
            if (playerState.q() || playerState.r() || playerState.p()) {
                eventSink.emit(CastActiveEvent)
                Handler(Looper.getMainLooper()).post(GoogleCastRunnable(manager, 1))
            }

            // Both checks below require j() to return 1. When e() is 4, playback is reset,
            // CastStoppedEvent(null) is emitted and the method returns before any continue-play
            // step. e() is read again for the second check.
            if (state == 1) {
                val mediaEndState = playerState.e()
                if (mediaEndState == 4) {
                    manager.resetPlayback()
                    eventSink.emit(CastStoppedEvent(null))
                    return
                }
                val idleState = playerState.e()
                if (idleState == 1) {
                    val mediaCode = manager.currentMediaCode
                    // Continue play needs isContinuePlayEnabled() to be true and the content not
                    // to come from an external sender. The connector is bound on demand.
                    if (manager.isContinuePlayEnabled()) {
                        // Content started by another sender is not continued from here.
                        if (manager.externalSender) {
                            TvingLog.d("external sender content — skip continue play")
                        } else {
                            if (manager.continuePlayConnector == null) {
                                manager.bindContinuePlayService()
                            }
                            val connector = manager.continuePlayConnector
                            if (connector != null) {
                                val onResult = ContinuePlayResult(manager, 0)
                                val onError = ScrollHandler(9)
                                // The dispatcher carries mediaCode together with the
                                // ContinuePlayResult and ScrollHandler callbacks. It runs at once
                                // on a connected service and is queued in pendingActions while
                                // binding is in progress. When the connector is neither connected
                                // nor binding, it is not used.
                                val dispatcher = LambdaDispatcher(mediaCode, onResult, onError, 5)
                                val service = connector.service as CastContinuePlayService?
                                if (service != null) {
                                    dispatcher.invoke(service)
                                } else if (connector.isBinding) {
                                    // Runs once the service is connected.
                                    (connector.pendingActions as ArrayList<Any?>).add(dispatcher)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

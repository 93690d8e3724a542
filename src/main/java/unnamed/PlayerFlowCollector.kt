/*
 * Routes values from many player flows to handler logic for one player fragment, with the handler
 * chosen by the caseIndex fixed at construction: 0 to 23 each pick a branch, and any other index
 * handles media info for a cast session. Most branches cast the value to their expected type,
 * write a debug line plus a Crashlytics breadcrumb, then update the fragment's fields, view
 * models, views or analytics. The branches share state held on the fragment, such as mediaCode,
 * currentMediaInfo, resumePosition, resizeMode and castingMediaCode, so a later emission sees what
 * an earlier one stored. Several branches read lateinit fragment properties, such as binding, and
 * throw UninitializedPropertyAccessException if a value arrives before they are set. Equality and
 * hashing go through a bound reference to the matching fragment method, so two collectors for the
 * same fragment and handler compare equal.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.media3.ui.AspectRatioFrameLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core.domain.analytics.model.EntryEventProperty
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError
import com.ralromex.player.core.domain.player.PlayerError.ApiError
import com.ralromex.player.core.domain.player.PlayerError.ContentUrlNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.EpisodeCodeNotFound
import com.ralromex.player.core.domain.player.PlayerError.MembershipUpgradeRequired
import com.ralromex.player.core.domain.player.PlayerError.NoMediaToPlay
import com.ralromex.player.core.domain.player.PlayerError.NotAllowedToChildren
import com.ralromex.player.core.domain.player.PlayerError.NotFoundInDownloads
import com.ralromex.player.core.domain.player.PlayerError.NotLoggedIn
import com.ralromex.player.core.domain.player.PlayerError.NotPlayableContent
import com.ralromex.player.core.domain.player.PlayerError.NotRegisteredDevice
import com.ralromex.player.core.domain.player.PlayerError.OtherDevicePlaying
import com.ralromex.player.core.domain.player.PlayerError.PermissionError
import com.ralromex.player.core.domain.player.PlayerError.PlaybackError
import com.ralromex.player.core.domain.player.PlayerError.PreviewNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.ScreenMirroringNotAllowed
import com.ralromex.player.core.domain.player.PlayerError.UnspecifiedError

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import net.cj.cjhv.gs.tving.R

/**
 * One instance serves one flow: caseIndex never changes, so each emit runs the same branch, and
 * getFunctionDelegate names the fragment method that branch stands for.
 */
class PlayerFlowCollector(val fragment: PlayerFragment, val caseIndex: Int) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Each branch casts the raw value without checking, so a flow that emits the wrong type fails
     * here with a ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when(caseIndex) {
            0 -> {
                // Case 0: a media-started flag, which may log a started event before it is copied
                // into the view model.
                val isMediaStarted = value as Boolean
                val str = "onIsMediaStartedCollected() called with: isMediaStarted = $isMediaStarted"
                TvingLog.d("PlayerFragment", str, 3)
                // The message begins with fixed text, so it is never blank and the breadcrumb is
                // written for every value; the same pattern repeats in the later branches.
                if (!StringChecks.isBlank(str)) {
                    try {
                        // A failed Crashlytics call throws IllegalStateException, which is
                        // dropped, so missing Firebase setup skips the breadcrumb but not the rest
                        // of the handler.
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                // The started event is sent only when the flag is true and an analytics session
                // exists; a false value or a missing session skips straight to the view model
                // update.
                if (isMediaStarted && fragment.analyticsSession != null) {
                    val mediaInfo = fragment.player.mediaInfoState.value
                    // Channel content never gets a started event, and neither does a player with
                    // no media info yet.
                    if (mediaInfo != null && !ContentCodeUtils.isChannel(mediaInfo.type)) {
                        val holder = fragment.currentTopRouteHolder
                            ?: throw UninitializedPropertyAccessException("lateinit property currentTopRouteHolder has not been initialized")
                        // A top route that is not a PlaybackRoute gives null here, and section and
                        // screen then come from the fallbacks below.
                        val playbackRoute = holder.route.value as? PlaybackRoute
                        val mediaInfoValue = fragment.player.mediaInfoState.value
                        if (mediaInfoValue != null) {
                            val event = ComposeUtils4.toAnalyticsContent(mediaInfoValue)
                            val analyticsLogger = fragment.analyticsLogger()
                            val isSignedInUseCase = fragment.isSignedInUseCase
                                ?: throw UninitializedPropertyAccessException("lateinit property isSignedInUseCase has not been initialized")
                            // a failed lookup counts as signed out
                            val isSignedIn = isSignedInUseCase.execute().getOrDefault(false)
                            val pricing = mediaInfo.pricing
                            // Missing pricing counts as free content.
                            val isPaid = pricing != null && pricing.isPaid
                            // Section prefers the route category and falls back to the sports
                            // manager's external title.
                            var section = playbackRoute?.category
                            if (section == null) {
                                val sportsExternalDataManager = fragment.sportsExternalDataManager
                                    ?: throw UninitializedPropertyAccessException("lateinit property sportsExternalDataManager has not been initialized")
                                section = sportsExternalDataManager.externalTitle.value as String
                            }
                            // Screen falls back to the view model's entry path when the route has
                            // none.
                            var screen = playbackRoute?.screen
                            if (screen == null) {
                                screen = fragment.playerViewModel.entryPath
                            }
                            val area = fragment.playerViewModel.entryArea
                            var eventContent = fragment.playerViewModel.eventContent.value as AnalyticsEvent2?
                            var programCode: String? = null
                            var code = mediaInfo.mediaCode
                            // Program code is attached only when the media code is non-blank and
                            // matches the code in the view model's event content. Example: media
                            // code "A" with event content for "B" drops the event content, so
                            // programCode stays null.
                            if (code != null) {
                                if (StringChecks.isBlank(code)) {
                                    code = null
                                }
                                if (code != null && eventContent != null) {
                                    if (eventContent.mediaCode != code) {
                                        eventContent = null
                                    }
                                    if (eventContent != null) {
                                        programCode = eventContent.programCode
                                    }
                                }
                            }
                            // The converted analytics content is copied with the paid flag,
                            // section, program code, screen and area put in, then wrapped with the
                            // sign-in state.
                            val startedEvent = MediaStartedEvent(AnalyticsEvent2.copy(event, null, null, null, isPaid, section, programCode, screen, area, 38911), isSignedIn)
                            analyticsLogger.log(startedEvent)
                        }
                    }
                }
                // The view model is updated for every emission, true or false, even when no event
                // was logged.
                fragment.playerViewModel.isMediaStarted.update { isMediaStarted }
            }
            1 -> {
                // Case 1: the player's media info, which resets UI state when the media changes
                // and then sets up overlays, timeline, time shift, sports updates and the auth
                // gate.
                val mediaInfo = value as MediaInfo?
                val str = "onMediaInfoCollected() called with: mediaInfo = $mediaInfo"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                // The previous info and code are read before being replaced, because the change
                // test, the time-shift toast and the schedule check below compare old against new.
                val previousMediaInfo = fragment.currentMediaInfo
                val previousMediaCode = fragment.mediaCode
                fragment.currentMediaInfo = mediaInfo
                // A null media info is passed as an empty code.
                val isChanged = PlayerFragment.isMediaChanged(previousMediaCode, mediaInfo?.mediaCode ?: "")
                if (isChanged) {
                    // On a change, overlays, UI state and the timeline are cleared before the new
                    // media is set up.
                    fragment.overlayController().reset()
                    fragment.playerUiState().clear()
                    fragment.resetTimeline()
                }
                if (mediaInfo == null) {
                    // With no media info, overlays and UI state are cleared; the timeline is reset
                    // only if the change test above also passed.
                    fragment.overlayController().reset()
                    fragment.playerUiState().clear()
                } else {
                    val timeShift = mediaInfo.timeShift
                    val mediaCode = mediaInfo.mediaCode
                    val type = mediaInfo.type
                    // The new code is stored on the fragment first, so the duration,
                    // playback-state and control-event handlers compare against it.
                    fragment.mediaCode = mediaCode
                    val binding = fragment.binding
                        ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                    val content = binding.composeView as ComposeView
                    // The compose overlay is rebuilt with the new media info on every non-null
                    // emission.
                    content.setContent(ComposableContent(2051008511, MediaOverlayContent(fragment, mediaInfo, 0), true))
                    fragment.playerViewModel.setMediaInfo(mediaInfo)
                    fragment.analyticsContent = ComposeUtils4.toAnalyticsContent(mediaInfo)
                    // Extra info is loaded for every type that is not VOD.
                    if (!ComposeComposables.isVod(type)) {
                        fragment.loadExtraInfo()
                    }
                    // The boolean is true unless the content is a channel and the timeline setting
                    // is on. Example: a channel with the timeline enabled gives false; a channel
                    // with it disabled gives true.
                    PlayerControls.configure(fragment.player, null, null, null,
                        type != ContentType.Channel && !ContentCodeUtils.isChannel(type) || !(fragment.playerSettings.isTimelineEnabled.value as Boolean),
                        null, 47)
                    val isTimeShift = ContentCodeUtils.isTimeShift(type)
                    // The toast shows only when the time-shift position has changed and reached
                    // the maximum range, given in minutes and turned into seconds. Example:
                    // maxRangeMinutes 120 gives 7200; a move from 3000 to 7200 seconds shows it,
                    // and a repeat of 7200 does not.
                    if (isTimeShift) {
                        val previousPosition = previousMediaInfo?.timeShift?.positionSeconds
                        if (previousPosition != timeShift?.positionSeconds && timeShift != null
                            && timeShift.positionSeconds >= timeShift.maxRangeMinutes * 60) {
                            val context = fragment.requireContext()
                            val message = fragment.getString(R.string.time_shift_moved_to_maximum_supported_range)
                            // The toast uses a custom inflated view, centred on screen, in place
                            // of the standard toast text.
                            val view = LayoutInflater.from(context).inflate(R.layout.layout_time_shift_message_toast, null)
                            view.findViewById<TextView>(R.id.tv_msg).text = message
                            val toast = Toast(context)
                            toast.view = view
                            toast.duration = Toast.LENGTH_SHORT
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                    // Time shift is switched on or off on every emission, based on the content
                    // type alone.
                    fragment.playerViewModel.setTimeShiftEnabled(isTimeShift)
                    val gameCode = fragment.playerViewModel.gameCode.value as String?
                    if (gameCode != null && !StringChecks.isBlank(gameCode)) {
                        val viewModel = fragment.playerViewModel
                        val sportsUpdateManager = viewModel.sportsUpdateManager
                        val onUpdate = ClickCallback(viewModel, 22)
                        TvingLog.d("SportsUpdateManager", "called with: gameCode = $gameCode, onUpdate = $onUpdate")
                        (sportsUpdateManager.job as UpdateJob?)?.cancel(null)
                        sportsUpdateManager.job = ContentSetupKt.launch(sportsUpdateManager.scope as LaunchScope, null, null,
                            PlayerSuspendLambda(sportsUpdateManager, gameCode, onUpdate, null, 24), 3)
                    } else {
                        // With no game code, any running sports job is cancelled and the reference
                        // cleared.
                        val sportsUpdateManager2 = fragment.playerViewModel.sportsUpdateManager
                        TvingLog.d("SportsUpdateManager", "called")
                        (sportsUpdateManager2.job as UpdateJob?)?.cancel(null)
                        sportsUpdateManager2.job = null
                    }
                    // A schedule change needs both the old and new types to be scheduled, with a
                    // different start or end time. Example: the same scheduled code whose end
                    // moves from 21:00 to 22:00 counts as changed.
                    val isScheduleChanged = ContentCodeUtils.isScheduled(type) && previousMediaInfo != null
                            && ContentCodeUtils.isScheduled(previousMediaInfo.type)
                            && (previousMediaInfo.startTime != mediaInfo.startTime || previousMediaInfo.endTime != mediaInfo.endTime)
                    if (isChanged || isScheduleChanged) {
                        // The auth gate is checked again for the new code when the media or its
                        // schedule changed; repeat emissions of the same media skip it.
                        fragment.playerViewModel.onEvent(AuthGateEvent2(mediaCode))
                    }
                }
            }
            2 -> {
                // Case 2: discrete player events. Only continuous watch and preview end lead to
                // any action.
                val playerEvent = value as PlayerEvent
                val str = "onPlayerEventCollected() called with: event = $playerEvent"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                if (playerEvent == PlayerEvent.ContinuousWatch) {
                    // The toast is built with empty text and then given the string resource;
                    // storing it on the fragment lets other code reach the toast that is showing.
                    val toast = Toast.makeText(fragment.requireContext(), "", Toast.LENGTH_SHORT)
                    toast.setText(R.string.continuous_watch)
                    toast.show()
                    fragment.toast = toast
                } else if (playerEvent != PlayerEvent.Started && playerEvent !is PlayerEvent.PositionChanged
                    && playerEvent !is PlayerEvent.StateChanged) {
                    // Started, position and state changes are ignored; preview end is handled, and
                    // any other event type throws.
                    if (playerEvent !is PlayerEvent.PreviewEnded) {
                        throw NoWhenBranchMatchedException()
                    }
                    // At preview end the controller is refreshed, and the END_PREVIEW action for
                    // the media's auth gate is launched only if its params are non-empty.
                    fragment.controllerViewModel.refresh()
                    val authGate = fragment.playerViewModel.findAuthGate(playerEvent.mediaInfo)
                    if (authGate != null) {
                        val action = getAuthGateAction(authGate, AuthGateFeature.END_PREVIEW)
                        if (!action.params.isEmpty()) {
                            PlayerFragment.handleAuthGateAction(fragment, action)
                        }
                    }
                }
            }
            // Case 3: errors go straight to the fragment's own handler.
            3 -> fragment.onPlayerErrorCollected(value as PlayerError)
            4 -> {
                val isLoading = value as Boolean
                val str = "onPlayerLoadingCollected() called with: isLoading = $isLoading"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                // Loading hides the overlays; the end of loading brings nothing back here.
                if (isLoading) {
                    fragment.playerUiState().hideOverlays()
                }
            }
            5 -> {
                val subtitleSize = value as SubtitleSize
                val str = "onSubtitleSizeCollected() called with: size = $subtitleSize"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                // Case 5: the new subtitle size is applied with the orientation from the current
                // screen state.
                val screenState = (fragment.screenStateHolder() as ScreenStateHolder).screenState.value as ScreenState
                fragment.applySubtitleSize(screenState.isLandscape, subtitleSize)
            }
            6 -> {
                // Case 6: a duration that may arrive as any Number is widened to Long.
                val duration = (value as Number).toLong()
                val str = "onDurationCollected() called with: duration = $duration"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                // A duration of zero or less is ignored, so resume logic waits until a real
                // duration is known.
                if (duration > 0L) {
                    // The resume position is worked out only while the fragment has none; once it
                    // is positive, later duration emissions reuse it.
                    if (fragment.resumePosition <= 0) {
                        val manager = fragment.castManager()
                        val mediaInfo = fragment.player.mediaInfoState.value
                        val mediaCode = mediaInfo?.mediaCode ?: fragment.mediaCode
                        val existing = manager.cachedResumePosition
                        val result: Int
                        // A cached position is reused when the current code matches the cached
                        // code or no code is known.
                        if (existing != null && (mediaCode == null || mediaCode == manager.cachedMediaCode)) {
                            TvingLog.d("resolveResumePosition reuse=$existing")
                            result = existing
                        } else {
                            var ownContent = true
                            // The content counts as foreign when the cast manager holds a
                            // non-blank code that differs from the current one.
                            if (!StringChecks.isBlank(manager.mediaCode) && mediaCode != null && manager.mediaCode != mediaCode) {
                                ownContent = false
                            }
                            val castPlayerHolder = manager.castPlayerHolder
                            // A position comes from the cast player only when a holder exists and
                            // the session's c() returns true; a result of zero or less, or an
                            // exception, gives -1.
                            var position = if (castPlayerHolder != null) {
                                val session = manager.currentSession()
                                if (session?.c() == true) {
                                    try {
                                        val current = castPlayerHolder.player.currentPositionMs()
                                        if (current > 0L) current.toInt() else -1
                                    } catch (exc: Exception) {
                                        CastLog.w("CastPlayer.getCurrentPosition failed: ", exc.message, 0, 2, null)
                                        -1
                                    }
                                } else {
                                    -1
                                }
                            } else {
                                -1
                            }
                            // Fallback order is the cast player position, then lastPosition, then
                            // pendingPosition.
                            if (position <= 0) {
                                position = manager.lastPosition
                                if (position <= 0) {
                                    position = manager.pendingPosition
                                }
                            }
                            // Once a positive position is found, both stored fallbacks are cleared
                            // so they cannot feed a later resume.
                            if (position > 0) {
                                manager.pendingPosition = -1
                                manager.lastPosition = -1
                            }
                            // In an external session, own content takes externalResumePosition,
                            // cleared once used, and foreign content starts at 0. Example:
                            // externalResumePosition 45000 gives 45000 and resets it to -1.
                            if (manager.isExternalSession) {
                                if (ownContent) {
                                    position = manager.externalResumePosition
                                    if (position > 0) {
                                        manager.externalResumePosition = -1
                                    }
                                } else {
                                    position = 0
                                }
                            } else if (!ownContent) {
                                position = 0
                            }
                            if (position > 0) {
                                // Only positive results are cached, keyed by the manager's code
                                // rather than the local code.
                                manager.cachedResumePosition = position
                                manager.cachedMediaCode = manager.mediaCode
                            }
                            TvingLog.d("resolveResumePosition position=$position external=${manager.isExternalSession} ownContent=$ownContent mediaCode=${manager.mediaCode}")
                            result = position
                        }
                        fragment.resumePosition = result
                    }
                    // With a positive resume position and no session whose c() returns true, a
                    // UiRunnable is posted to the main looper; a zero delay still runs it after
                    // the current message.
                    if (fragment.resumePosition > 0) {
                        val session = fragment.castManager().currentSession()
                        if (session?.c() != true) {
                            Handler(Looper.getMainLooper()).postDelayed(UiRunnable(fragment, 2), 0L)
                        }
                    }
                }
            }
            7 -> {
                // Case 7: the resize mode picks the video frame's scaling, and a change shows a
                // toast.
                val resizeMode = value as ResizeMode
                val str = "onResizeModeCollected() called with: ResizeMode = $resizeMode"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                val binding = fragment.binding
                    ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                val frameLayout = binding.videoFrame as AspectRatioFrameLayout
                // Original maps to fit and Full to zoom; any other value throws.
                val mode = when (resizeMode) {
                    ResizeMode.Original -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                    ResizeMode.Full -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    else -> throw NoWhenBranchMatchedException()
                }
                frameLayout.resizeMode = mode
                // The toast is shown only when the mode differs from the one stored before, and
                // the new mode is stored after the check.
                if (fragment.resizeMode != resizeMode) {
                    val messageRes = when (resizeMode) {
                        ResizeMode.Original -> R.string.player_resize_original_size
                        ResizeMode.Full -> R.string.player_resize_full_size
                        else -> throw NoWhenBranchMatchedException()
                    }
                    PlayerFragment.showResizeToast(fragment, messageRes)
                }
                fragment.resizeMode = resizeMode
            }
            // Case 8: player control events go to handleControlEvent below.
            8 -> handleControlEvent(value)
            // Case 9: controller click events go to the fragment's own handler.
            9 -> fragment.onControllerEventCollected(value as PlayerClickEvent)
            10 -> {
                // Case 10: screen lock follows the flag, and unlock is passed null.
                val locked = value as Boolean
                val str = "onScreenLockedCollected() called with: isLocked = $locked"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                if (locked)
                    fragment.screenLockHelper().lock()
                else
                    fragment.screenLockHelper().unlock(null)
            }
            11 -> {
                // Case 11: only a visible chrome view sends an event; hidden is ignored.
                val isVisible = value as Boolean
                val str = "onIsChromeViewVisibleCollected() called with: isVisible = $isVisible"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                if (isVisible)
                    fragment.playerViewModel.onEvent(PlayerDetailEvent.ChromeViewShown)
            }
            12 -> {
                // Cases 12 and 13 both hand the action to the fragment's auth gate handler, so the
                // two collectors also compare equal.
                val action = value as AuthGateAction
                PlayerFragment.handleAuthGateAction(fragment, action)
            }
            13 -> {
                val action = value as AuthGateAction
                PlayerFragment.handleAuthGateAction(fragment, action)
            }
            // Cases 14 to 16 are handled by the private methods below.
            14 -> handleCoverImage(value)
            15 -> handleScreenState(value)
            16 -> handleTvingTalkVisible(value)
            17 -> {
                // Case 17: this branch logs through PlayerLogger with no Crashlytics breadcrumb.
                val isPlaying = value as Boolean
                val logger = PlayerLogger
                logger.log("PlayerFragment", "onIsPlayingCollected() called with: isPlaying = $isPlaying", false)
                if (isPlaying) {
                    // Playing dismisses the paused ad; pausing may request a new one.
                    fragment.dismissPausedAd(true)
                } else {
                    logger.log("PlayerFragment", "requestPausedAd() called", false)
                    if (fragment.canRequestPausedAd()) {
                        // Any earlier request job is cancelled first so one request runs at a
                        // time, and the new one runs in the fragment lifecycle's scope.
                        fragment.pausedAdJob?.cancel(null)
                        fragment.pausedAdJob = ContentSetupKt.launch(LifecycleOwnerUtil.scope(fragment.lifecycle), null, null,
                            PausedAdRequest(fragment, null, 15), 3)
                    }
                }
            }
            // Cases 18 to 23 are handled by the private methods below.
            18 -> handleCastEvent(value)
            19 -> handleInPipMode(value)
            20 -> handleFullscreen(value)
            21 -> handlePlaybackState(value)
            22 -> handleVideoSize(value)
            23 -> handleFirstFrameRendered(value)
            else -> {
                // Any other index: media info sent while a cast session may be active.
                val mediaInfo = value as MediaInfo?
                val str = "onMediaInfoCollectedForChrome() called with: mediaInfo = ${mediaInfo?.mediaCode}"
                TvingLog.d("PlayerFragment", str, 3)
                if (!StringChecks.isBlank(str)) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $str")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                val session = fragment.castManager().currentSession()
                // When no session's c() returns true, the remembered casting code is cleared and
                // nothing is loaded.
                if (session?.c() != true) {
                    fragment.castingMediaCode = null
                } else {
                    val contentType = mediaInfo?.type
                    // Types other than Event and Channel, a null type included, reload the cast
                    // media on every non-null emission and clear the remembered code.
                    if (contentType != ContentType.Event && contentType != ContentType.Channel) {
                        if (mediaInfo != null) {
                            fragment.castingMediaCode = null
                            fragment.loadCastMedia(mediaInfo.mediaCode)
                            fragment.playerViewModel.setMediaInfo(mediaInfo)
                            fragment.analyticsContent = ComposeUtils4.toAnalyticsContent(mediaInfo)
                        }
                    } else {
                        // This branch runs only for Event or Channel types, so the info is
                        // non-null; the cast media loads only when the code differs from the last
                        // one cast, which skips repeats.
                        val mediaCode = mediaInfo!!.mediaCode
                        if (mediaCode != fragment.castingMediaCode) {
                            fragment.castingMediaCode = mediaCode
                            fragment.loadCastMedia(mediaCode)
                            fragment.playerViewModel.setMediaInfo(mediaInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Equality is decided by the bound method reference, so collectors of the same handler on the
     * same fragment match; hashCode below uses the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Each index maps to a bound reference to a fragment method, given by name and JVM signature;
     * 12 and 13 both name launchAuthGate.
     */
    override fun getFunctionDelegate(): Function<*> =
        when(caseIndex) {
            0 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onIsMediaStartedCollected", "onIsMediaStartedCollected(Z)V", 4)
            1 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onMediaInfoCollected", "onMediaInfoCollected(Lcom/ralromex/player/core/domain/model/media/MediaInfo;)V", 4)
            2 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onPlayerEventCollected", "onPlayerEventCollected(Lcom/ralromex/player/core/domain/player/PlayerEvent;)V", 4)
            3 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onPlayerErrorCollected", "onPlayerErrorCollected(Lcom/ralromex/player/core/domain/player/PlayerError;)V", 4)
            4 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onPlayerLoadingCollected", "onPlayerLoadingCollected(Z)V", 4)
            5 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onSubtitleSizeCollected", "onSubtitleSizeCollected(Lcom/ralromex/player/core/domain/model/SubtitleSize;)V", 4)
            6 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onDurationCollected", "onDurationCollected(J)V", 4)
            7 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onResizeModeCollected", "onResizeModeCollected(Lcom/ralromex/player/core/domain/model/ResizeMode;)V", 4)
            8 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onPlayerControlEventCollected", "onPlayerControlEventCollected(Lcom/ralromex/player_ui/model/PlayerDetailEvent\$PlayerControlEvent;)V", 4)
            9 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onControllerEventCollected", "onControllerEventCollected\$player(Lcom/ralromex/player_ui/controller/sealed/PlayerClickEvent;)V", 4)
            10 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onScreenLockedCollected", "onScreenLockedCollected(Z)V", 4)
            11 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onIsChromeViewVisibleCollected", "onIsChromeViewVisibleCollected(Z)V", 4)
            12 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "launchAuthGate", "launchAuthGate(Lcom/ralromex/core/domain/authgate/model/AuthGateAction;)V", 4)
            13 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "launchAuthGate", "launchAuthGate(Lcom/ralromex/core/domain/authgate/model/AuthGateAction;)V", 4)
            14 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onCoverImageCollected", "onCoverImageCollected(Ljava/lang/String;)V", 4)
            15 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onScreenStateCollected", "onScreenStateCollected(Lcom/ralromex/player/core/domain/model/ScreenState;)V", 4)
            16 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onIsTvingTalkAppVisible", "onIsTvingTalkAppVisible(Z)V", 4)
            17 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onIsPlayingCollected", "onIsPlayingCollected(Z)V", 4)
            18 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onCastEventCollected", "onCastEventCollected(Lcom/ralromex/core/cast/event/CastEvent;)V", 4)
            19 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onIsInPipModeCollected", "onIsInPipModeCollected(Z)V", 4)
            20 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onIsFullscreenCollected", "onIsFullscreenCollected(Z)V", 4)
            21 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onPlaybackStateCollected", "onPlaybackStateCollected(Lcom/ralromex/player/core/domain/model/PlaybackState;)V", 4)
            22 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onVideoSizeCollected", "onVideoSizeCollected(Lcom/ralromex/player/core/domain/model/VideoSize;)V", 4)
            23 -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onIsFirstFrameRenderedCollected", "onIsFirstFrameRenderedCollected(Z)V", 4)
            else -> AdaptedFunctionReference(2, fragment, PlayerFragment::class.java, "onMediaInfoCollectedForChrome", "onMediaInfoCollectedForChrome(Lcom/ralromex/player/core/domain/model/media/MediaInfo;)V", 4)
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Handles player control events from the view model; deviceRegistrationFlow is reset before
     * any new media starts.
     */
    private suspend fun handleControlEvent(value: Any?) {
        val event = value as PlayerDetailEvent.PlayerControlEvent
        val controller = fragment.deviceRegistrationFlow
        val logger = AppLogger.instance
        logger.log("PlayerFragment", "onPlayerControlEventCollected() called with: playerControlEvent = $event", false)
        when(event) {
            is PlayerDetailEvent.PlayPlayerId -> {
                controller.reset()
                // Starting a given code resets the registration flow first, then plays the code.
                fragment.playMedia(event.contentCode)
            }
            is PlayerDetailEvent.UpdateContent2 -> {
                val mediaCode = event.contentCode
                // Updating to the same code does nothing. A new code cancels the playback job,
                // resets the player, first-frame flag, controller and UI state, and stores the
                // code last.
                if (fragment.mediaCode != mediaCode) {
                    logger.log("PlayerFragment", "setMediaCode() called with: mediaCode = $mediaCode", false)
                    controller.reset()
                    fragment.playbackJob?.cancel(null)
                    fragment.playbackJob = null
                    PlayerControls.reset(fragment.player, 1)
                    fragment.setFirstFrameRendered(false)
                    fragment.controllerViewModel.refresh()
                    fragment.playerUiState().resetForNewMedia()
                    fragment.mediaCode = mediaCode
                }
            }
            PlayerDetailEvent.PlayEvent -> {
                fragment.play()
            }
            PlayerDetailEvent.PauseEvent -> {
                logger.log("PlayerFragment", "pause() called", false)
                (fragment.player as TvingExoPlayer).pause()
            }
            PlayerDetailEvent.StopEvent -> {
                fragment.stop()
            }
            is PlayerDetailEvent.UpdatePlayerControllerVisible -> {
                // Showing sets the flag directly, while hiding goes through hideController.
                if (event.visible) {
                    fragment.playerUiState().controllerVisible.value = true
                } else {
                    fragment.playerUiState().hideController()
                }
            }
            PlayerDetailEvent.ShowCoverEvent -> {
                fragment.exit(true)
            }
            is PlayerDetailEvent.LaunchAdultCertifyAction -> {
                // Throws if the identification navigator was never set; the navigator is used as a
                // web launcher with the fragment's result launcher.
                val adultVerificationNavigator = fragment.identificationNavigator
                    ?: throw UninitializedPropertyAccessException("lateinit property identificationNavigator has not been initialized")
                val context = fragment.requireContext()
                val adultCertifyWebLauncher = adultVerificationNavigator as AdultCertifyWebLauncher
                val activityResultLauncher = fragment.identificationLauncher
                adultCertifyWebLauncher.launch(context, activityResultLauncher, event.url)
            }
            PlayerDetailEvent.OpenEvent -> {
                Navigation.navigate(fragment, EntryDestination(EntryEventProperty(null, null, null, null, null, 31)))
            }
            is PlayerDetailEvent.OpenCodeAction -> {
                val dialogHelper2 = fragment.playerDialogHelper()
                val message = event.message
                // A null or blank message falls back to the generic playback error text.
                val str2 = if (message == null || StringChecks.isBlank(message)) fragment
                    .getString(R.string.msg_error_playback) else message
                dialogHelper2.showErrorDialog(str2, FragmentCallback(fragment, 2))
            }
            PlayerDetailEvent.RetryEvent -> {
                fragment.retry()
            }
            PlayerDetailEvent.ShowPausedAd -> {
                logger.log("PlayerFragment", "onResponsePausedAd() called", false)
                // A paused ad is shown only when not blocked, with a non-empty image URL, and
                // while the fragment still allows paused ads.
                if (!(fragment.playerViewModel.isPausedAdBlocked.value as Boolean)) {
                    val pausedAd = fragment.playerViewModel.pausedAd.value as PausedAd?
                    val imageUrl = pausedAd?.imageUrl
                    if (imageUrl != null && imageUrl.length != 0 && fragment.canRequestPausedAd()) {
                        // The close event is sent first, then the current ad's tracking URLs, if
                        // any, are fired in the view model's scope.
                        fragment.playerViewModel.onEvent(PlayerDetailEvent.ClosePausedAd)
                        val mediaStateViewModel = fragment.playerViewModel
                        val currentAd = mediaStateViewModel.pausedAd.value as PausedAd?
                        val trackingUrls = currentAd?.trackingUrls ?: emptyList()
                        if (!trackingUrls.isEmpty()) {
                            ContentSetupKt.launch(ViewModelScopeProvider.scope(mediaStateViewModel), null, null,
                                PlayerSuspendLambda(trackingUrls, mediaStateViewModel, null, 14), 3)
                        }
                    }
                }
            }
            is PlayerDetailEvent.AuthGateEvent -> {
                fragment.handleAuthGate(event.action)
            }
            PlayerDetailEvent.NoopAction -> {
                fragment.controllerViewModel.refresh()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Turns a cover image path into a full URL for the UI state; a null or blank value sets an
     * empty string.
     */
    private suspend fun handleCoverImage(value: Any?) {
        var url = value as String?
        val str = "onCoverImageCollected() called with: url = $url"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        if (url != null && !StringChecks.isBlank(url)) {
            val uiState = fragment.playerUiState()
            // A path that does not start with "http" is joined to the image base URL. Example:
            // "/img/a.jpg" becomes the base URL joined with that path, while an "https" URL is
            // used unchanged.
            if (!StringUtil.startsWith(url, "http", false)) {
                val imageUrlProvider = fragment.urlProvider
                    ?: throw UninitializedPropertyAccessException("lateinit property urlProvider has not been initialized")
                url = CoroutineUtils.joinUrl(imageUrlProvider.imageBaseUrl(), url)
            }
            uiState.coverImageUrl.value = url
        } else {
            fragment.playerUiState().coverImageUrl.value = ""
        }
    }

    /**
     * Applies a new screen state: orientation on foldables, subtitle size, layout, system UI flag,
     * paused ad and multi-view.
     */
    private suspend fun handleScreenState(value: Any?) {
        val screenState = value as ScreenState
        val str = "onScreenStateCollected() called with: screenState = $screenState"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        val isFoldable = DeviceUtils.isFoldable()
        val isFullscreen = screenState.screenMode == ScreenMode.Fullscreen
        val isLandscape = screenState.isLandscape
        val context = fragment.requireContext()
        // Auto-rotate counts as on only when the system setting reads 1; a missing setting is
        // reported and treated as off.
        val isAutoRotateEnabled = try {
            Settings.System.getInt(context.contentResolver, "accelerometer_rotation") == 1
        } catch (e: Settings.SettingNotFoundException) {
            LogConfig.reporter?.logException("ScreenRotationManager", e, false)
            false
        }
        // On a foldable in landscape, outside fullscreen and with auto-rotate off, the activity
        // orientation lock is released.
        if (!isFullscreen && isFoldable && isLandscape && !isAutoRotateEnabled) {
            val currentActivity = fragment.activity
            if (currentActivity != null) {
                currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        val subtitleManager = fragment.subtitleManager
            ?: throw UninitializedPropertyAccessException("lateinit property subtitleManager has not been initialized")
        // Subtitle size is applied again with the new orientation, using the size the subtitle
        // manager holds now.
        fragment.applySubtitleSize(isLandscape, subtitleManager.subtitleSize.value as SubtitleSize)
        PlayerFragment.updateLayout(fragment, screenState, false, 0, 6)
        fragment.systemUiVisible.update { screenState.isSystemUiVisible }
        // A paused ad that is no longer allowed in the new state is dismissed.
        if (!fragment.canRequestPausedAd()) {
            fragment.dismissPausedAd(false)
        }
        // In multi-view, a UiRunnable is posted to the root view so it runs after the layout
        // changes above.
        if (fragment.viewModeHelper().isMultiView()) {
            val binding2 = fragment.binding
                ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
            (binding2.root as FrameLayout).post(UiRunnable(fragment, 3))
        }
    }

    /**
     * Passes the visibility flag to updateLayout with no screen state.
     */
    private suspend fun handleTvingTalkVisible(value: Any?) {
        val tvingTalkAppVisible = value as Boolean
        val str = "onIsTvingTalkAppVisible() called with: isTvingTalkVisible = $tvingTalkAppVisible"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        PlayerFragment.updateLayout(fragment, null, tvingTalkAppVisible, 0, 5)
    }

    /**
     * Acts on cast connection events; Resumed and Suspended are ignored, and any other event type
     * throws.
     */
    private suspend fun handleCastEvent(value: Any?) {
        val castEvent = value as CastEvent
        if (castEvent == CastEvent.Connecting) {
            fragment.onCastConnecting()
        }
        else if(castEvent == CastEvent.Disconnected) {
            fragment.controllerViewModel.refresh()
        }
        else if(castEvent == CastEvent.Connected) {
            // After a connection, clip content already loaded on the remote session is stopped,
            // then local playback is stopped and the cast overlay shown.
            if(fragment.castManager().currentSession() != null) {
                val content = fragment.player.mediaInfoState.value
                if (content?.type == ContentType.Clip) {
                    fragment.castManager().stopMedia()
                }
            }
            (fragment.player as TvingExoPlayer).stopPlayback()
            fragment.controllerViewModel.refresh()
            fragment.playerUiState().showCastOverlay()
        }
        else if(castEvent == CastEvent.NotCastable) {
            (fragment.player as TvingExoPlayer).stopPlayback()
            fragment.controllerViewModel.refresh()
            fragment.playerUiState().showCastOverlay()
            val dialogHelper = fragment.playerDialogHelper()
            val string = fragment.getString(R.string.cannot_casting)
            val onConfirmed = FragmentCallback(fragment, 5)
            val onCancelled = FragmentCallback(fragment, 6)
            val str = "showCancelOrConfirmDialog() called with: message = $string, onConfirmed = $onConfirmed, onCancelled = $onCancelled"
            TvingLog.d("PlayerDialogHelper", str, 3)
            if (!StringChecks.isBlank(str)) {
                try {
                    Firebase.crashlytics.log("PlayerDialogHelper> $str")
                } catch (ignored: IllegalStateException) {
                }
            }
            // In toast mode the message is shown and the cancel callback runs at once; otherwise a
            // dialog sends confirm and cancel to the matching callbacks, and dismissal also counts
            // as cancel.
            if (dialogHelper.shouldUseToast()) {
                dialogHelper.showToast(string)
                onCancelled.invoke()
            } else {
                val title = TdsDialogData.Title("", false)
                val buttonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_confirm), ClickCallback(onConfirmed, 26))
                val buttonAction2 = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel), ClickCallback(onCancelled, 27))
                val tdsDialog = TdsDialogFactory.create(TdsDialogData(title, string ?: "", null, buttonAction, buttonAction2, 313),
                    false, DismissCallback(onCancelled, 21), null, 22)
                tdsDialog.show(dialogHelper.fragmentManager)
            }
        }
        else if(castEvent is CastEvent.Error) {
            // A null or blank error message falls back to the generic cast error text.
            val message = castEvent.errorMessage
            PlayerDialogHelper.showAlert(fragment.playerDialogHelper(),
                if (message == null || StringChecks.isBlank(message)) fragment.getString(R.string.chromeCast_error) else message)
        }
        else if(castEvent != CastEvent.Resumed && castEvent != CastEvent.Suspended) {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Checks the playback state whenever picture-in-picture changes.
     */
    private suspend fun handleInPipMode(value: Any?) {
        val isInPipMode = value as Boolean
        val str = "onIsInPipModeCollected() called with: isInPipMode = $isInPipMode"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        // Ended playback is handled on every change, entering or leaving; the layout is restored
        // only on leaving.
        if (fragment.player.playbackStateFlow.value == PlaybackState.Ended)
            fragment.onPlaybackEnded()
        if (!isInPipMode)
            fragment.restoreLayout()
    }

    /**
     * Logs a fullscreen analytics event with the current quality when fullscreen starts; leaving
     * fullscreen logs nothing.
     */
    private suspend fun handleFullscreen(value: Any?) {
        val isFullscreen = value as Boolean
        val str = "onIsFullscreenCollected() called with: isFullscreen = $isFullscreen"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        if(isFullscreen) {
            val mediaInfo = fragment.player.mediaInfoState.value
            if (mediaInfo != null) {
                val event = ComposeUtils4.toAnalyticsContent(mediaInfo)
                val exoPlayer = fragment.player as TvingExoPlayer
                val fullscreenEvent = FullscreenEvent(event, exoPlayer.qualityState.current())
                fragment.analyticsLogger().log(fullscreenEvent)
            }
        }
    }

    /**
     * Applies player state changes to the registration flow, overlays and end-of-playback logic.
     */
    private suspend fun handlePlaybackState(value: Any?) {
        val playbackState = value as PlaybackState
        val str = "onPlaybackStateCollected() called with: playbackState = $playbackState"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        val controller = fragment.deviceRegistrationFlow
        val mediaCode = fragment.mediaCode
        // The registration flow resets on Idle only when its pending code is the fragment's
        // current code.
        if (playbackState == PlaybackState.Idle && controller.pendingMediaCode as String? == mediaCode) {
            controller.reset()
        }
        // Stopped and Idle both hide the overlays and the end screen.
        if (playbackState == PlaybackState.Stopped || playbackState == PlaybackState.Idle) {
            fragment.playerUiState().hideOverlays()
            fragment.playerUiState().isEndScreenVisible.value = false
        }
        if (playbackState == PlaybackState.Ended) {
            fragment.playerViewModel.onEvent(PlayerDetailEvent.PlaybackEnded)
            val mediaInfo = fragment.currentMediaInfo
            if (mediaInfo != null) {
                // When playback ends, Event content checks its auth gate again, other content runs
                // the fragment's end handling, and a null media info does nothing more.
                if (mediaInfo.type == ContentType.Event) {
                    fragment.playerViewModel.onEvent(AuthGateEvent2(mediaInfo.mediaCode))
                } else {
                    fragment.onPlaybackEnded()
                }
            }
        }
    }

    /**
     * Sets the video frame's aspect ratio from the reported size.
     */
    private suspend fun handleVideoSize(value: Any?) {
        val videoSize = value as VideoSize
        val str = "onVideoSizeCollected() called with: videoSize = $videoSize"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        // An unknown zero size gives a ratio of 0, which the layout ignores. Example: 1920 by 1080 gives 1.78.
        val aspectRatio = if (videoSize.width == 0 || videoSize.height == 0) 0f else videoSize.width.toFloat() / videoSize.height
        // Throws if the view binding was never set.
        val binding = fragment.binding
            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        (binding.videoFrame as AspectRatioFrameLayout).setAspectRatio(aspectRatio)
    }

    /**
     * Stores the first-frame flag and shows the cover image until a frame is drawn.
     */
    private suspend fun handleFirstFrameRendered(value: Any?) {
        val isFirstFrameRendered = value as Boolean
        val str = "onIsFirstFrameRenderedCollected() called with: isFirstFrameRendered = $isFirstFrameRendered"
        TvingLog.d("PlayerFragment", str, 3)
        if (!StringChecks.isBlank(str)) {
            try {
                Firebase.crashlytics.log("PlayerFragment> $str")
            } catch (ignored: IllegalStateException) {
            }
        }
        fragment.setFirstFrameRendered(isFirstFrameRendered)
        val binding2 = fragment.binding
        // The binding is checked for null here, so a value that arrives without a view skips the
        // cover update instead of throwing.
        if (binding2 != null) {
            (binding2.coverImage as AppCompatImageView).visibility = if (!isFirstFrameRendered) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Routes values from the player fragment's flows into its views, player and state, with one
 * collector per flow chosen by collectorId: 0 screen state, 1 and any unlisted id controller
 * clicks, 2 screen lock, 3 resize mode, 4 auto-next, 5 playback speed, 6 subtitle size, 7 video
 * size, 8 media info and 9 player errors. Each emit casts the value to the type its id expects,
 * logs it, then changes the fragment. The screen-state branch runs orientation, hinge strip and
 * constraint updates in that order. It ends by storing the state in fragment.surfaceHolder, which
 * the next emission reads as the previous state. Equality and hashing go through
 * getFunctionDelegate.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.media3.ui.AspectRatioFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.max
import net.cj.cjhv.gs.tving.R

/**
 * collectorId selects both the branch of emit and the method reference returned by
 * getFunctionDelegate, so the two when blocks must stay in step; any id outside 0 to 9 behaves
 * like id 1 in both.
 */
class DownloadPlayerCollector(val fragment: DownloadPlayerFragment, val collectorId: Int) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (collectorId) {
            0 -> {
                // The cast throws ClassCastException if a flow of another type is collected with
                // id 0.
                val screenState = value as ScreenState
                PlayerLogger.log("DownloadPlayerFragment", "onScreenStateCollected() called with: screenState = $screenState", false)

                // This lock value is reused by the hinge and constraint steps below, so both see
                // the value read at the start of the emission.
                val isScreenLocked = fragment.playerViewModel.isScreenLocked.value
                PlayerLogger.log("DownloadPlayerFragment", "updateFixedOrientation() called with: screenState = $screenState", false)
                if (!fragment.playerViewModel.isScreenLocked.value) {
                    val context = fragment.requireContext()
                    val autoRotateOn =
                        try {
                            // Auto-rotate counts as on only when the system accelerometer rotation
                            // setting is exactly 1; a missing setting is logged as an error and
                            // treated as off.
                            1 == Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION)
                        } catch (e: Settings.SettingNotFoundException) {
                            LogTargetRegistry.target?.logError("ScreenRotationManager", e, false)
                            false
                        }

                    if (screenState.isTablet) {
                        val isFolding = screenState.foldingState is FoldingPosture
                        // Free rotation is considered only on the move into a folding posture: the
                        // new state is folding while the state stored by the previous emission was
                        // not.
                        val shouldUserOrientation = isFolding && fragment.surfaceHolder?.foldingState !is FoldingPosture
                        val resolvedLayoutMode = screenState.layoutMode
                        // With no hinge, baseLayoutMode is null and so differs from any non-null
                        // layoutMode; each hinge type maps to a fixed layout mode.
                        val baseLayoutMode =
                            screenState.hingeFeature?.let {
                                when (it.type) {
                                    LockedHingeType -> LockedLayoutMode
                                    PostureHingeType -> PostureLayoutMode
                                }
                            }
                        val isSameLayoutMode = resolvedLayoutMode == baseLayoutMode

                        // Example: entering a folding posture with auto-rotate on and a layout
                        // mode unlike the hinge's mapped mode clears the requested orientation.
                        // Staying folded with auto-rotate on leaves orientation as it is. Every
                        // other tablet case, including auto-rotate off, applies the resolved mode
                        // through the rotation manager.
                        when {
                            shouldUserOrientation && autoRotateOn && !isSameLayoutMode -> fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            isFolding && autoRotateOn -> Unit

                            else -> fragment.screenRotationManager.applyMode(resolvedLayoutMode)
                        }
                    } else {
                        // Phones switch to sensor orientation only when auto-rotate is on;
                        // otherwise the requested orientation is left unchanged.
                        if (autoRotateOn) fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                }

                // Read before surfaceHolder is overwritten at the end of this branch, so it
                // reflects the previous emission; a null holder counts as not fullscreen.
                val fullscreenPrevious = fragment.surfaceHolder?.isFullscreen == true
                val hingeInfo = screenState.hingeFeature
                val isFullscreen = screenState.isFullscreen
                val isMultiWindowMode = screenState.isInMultiWindow
                PlayerLogger.log(
                    "DownloadPlayerFragment",
                    "updateHingeInfo() called with: hinge = $hingeInfo, isFullscreenPrevious = $fullscreenPrevious, isScreenLocked = $isScreenLocked",
                    false
                )
                if (!isScreenLocked) {
                    // The table-top strip is shown only for a hinge outside multi-window mode.
                    if (hingeInfo != null && !isMultiWindowMode) {
                        val offset = hingeInfo.offset
                        val size = hingeInfo.size
                        // The strip is at least 16dp tall, and a thinner hinge is centred in it.
                        // Example at 2.5 density: 16dp is 40px, so hinge offset 500 and size 10
                        // give height 40, paddingTop 15, top margin 485 and the guideline at 540.
                        val minHeight = 16.dpToPx().toInt()
                        val height = max(size, minHeight)
                        val paddingTop = if (size < minHeight) (minHeight - size) / 2 else 0
                        fragment.binding.tableTopContainer.apply {
                            setHeight(height)
                            setTopMargin(max(offset - paddingTop, 0))
                            visibility = View.VISIBLE
                        }
                        // The guideline sits at the hinge offset plus the strip height, clamped at
                        // 0.
                        fragment.binding.guideline.setGuidelineBegin(max(offset + height, 0))
                        // Fullscreen mode is turned off only when the previous state was
                        // fullscreen.
                        if (fullscreenPrevious) {
                            fragment.fullscreenModeManager.setFullscreenEnabled(false)
                        }
                        // The current fullscreen flag decides whether the table-top controller
                        // opens or closes over the strip.
                        if (!isFullscreen) {
                            fragment.openTableTopController()
                        } else {
                            fragment.closeTableTopController()
                        }
                    } else {
                        // Without a usable hinge, the strip collapses to zero height and is
                        // hidden, the table-top controller closes and fullscreen mode is enabled
                        // again.
                        fragment.binding.tableTopContainer.apply {
                            setHeight(0)
                            visibility = View.GONE
                        }
                        fragment.closeTableTopController()
                        fragment.fullscreenModeManager.setFullscreenEnabled(true)
                    }
                }

                PlayerLogger.log(
                    "DownloadPlayerFragment",
                    "updateScreenState() called with: screenState = $screenState, isScreenLocked = $isScreenLocked",
                    false
                )
                if (!isScreenLocked) {
                    // Repeats the hinge test used above, so the player's bottom is tied to the
                    // strip only when that strip was made visible.
                    val updateHingeInfo = hingeInfo != null && !isMultiWindowMode
                    val root = fragment.binding.root as ConstraintLayout
                    // Cloning the root's current constraints keeps every other constraint and
                    // rewires only the player container's bottom before applying.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(root)
                    // Fullscreen always pins the player bottom to the parent, even when a hinge
                    // strip is visible.
                    if (isFullscreen) {
                        constraintSet.connect(fragment.binding.playerContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    } else {
                        if (updateHingeInfo) {
                            constraintSet.connect(fragment.binding.playerContainer.id, ConstraintSet.BOTTOM, fragment.binding.tableTopContainer.id, ConstraintSet.TOP)
                        } else {
                            constraintSet.connect(fragment.binding.playerContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        }
                    }
                    constraintSet.applyTo(root)
                }

                // Subtitle size is recomputed from compactness and the current size flow value on
                // every screen state, even while the screen is locked.
                fragment.updateSubtitleFixedSize(screenState.isCompact, fragment.subtitleManager.sizeFlow.value)
                // Stored last so that the next emission compares against this state for its
                // folding and fullscreen transitions.
                fragment.surfaceHolder = screenState
            }

            // Controller clicks are forwarded unchanged to the fragment's event handler.
            1 -> fragment.onControllerEvent(value as PlayerClickEvent)

            2 -> {
                val isLocked = value as Boolean
                val message = "onScreenLockedCollected() called with: isLocked = $isLocked"
                TvingLog.d("DownloadPlayerFragment", message, 3)
                // Each settings branch below repeats this pattern: a debug log, then a Crashlytics
                // breadcrumb prefixed with the fragment tag, before acting on the value.
                if (!TextChecks.isBlank(message)) {
                    try {
                        Firebase.crashlytics.log("DownloadPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Firebase is not initialized
                    }
                }
                // Locking holds rotation through the rotation manager, and unlocking passes null
                // to it.
                if (isLocked) {
                    fragment.screenRotationManager.lock()
                } else {
                    fragment.screenRotationManager.unlock(null)
                }
            }

            3 -> {
                val resizeMode = value as ResizeMode
                val message = "onResizeModeCollected() called with: resizeMode = $resizeMode"
                TvingLog.d("DownloadPlayerFragment", message, 3)
                if (!TextChecks.isBlank(message)) {
                    try {
                        Firebase.crashlytics.log("DownloadPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Firebase is not initialized
                    }
                }
                // Original fits the whole frame inside the view, and Full zooms to fill the view,
                // cropping the overflow.
                fragment.binding.playerFrame.resizeMode =
                    when (resizeMode) {
                        ResizeModeOriginal -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                        ResizeModeFull -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                // subtitleSizeState holds the last resize mode, so the toast appears only when the
                // mode changes and repeated equal values stay silent.
                if (fragment.subtitleSizeState != resizeMode) {
                    fragment.showToast(if (resizeMode == ResizeModeOriginal) R.string.player_resize_original_size else R.string.player_resize_full_size)
                }
                fragment.subtitleSizeState = resizeMode
            }

            4 -> {
                val autoNextPlay = value as Boolean
                val message = "onAutoNextPlaySettingCollected() called with: autoNextPlay = $autoNextPlay"
                TvingLog.d("DownloadPlayerFragment", message, 3)
                if (!TextChecks.isBlank(message)) {
                    try {
                        Firebase.crashlytics.log("DownloadPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Firebase is not initialized
                    }
                }
                // Only the auto-next option is passed, by name.
                fragment.player.setPlaybackOptions(autoNextPlay = autoNextPlay)
            }

            5 -> {
                // Any Number is accepted, so an Int or Double emission converts to Float just as a
                // Float does.
                val playbackSpeed = (value as Number).toFloat()
                val message = "onPlaybackSpeedSettingCollected() called with: playbackSpeed = $playbackSpeed"
                TvingLog.d("DownloadPlayerFragment", message, 3)
                if (!TextChecks.isBlank(message)) {
                    try {
                        Firebase.crashlytics.log("DownloadPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Firebase is not initialized
                    }
                }
                fragment.player.setPlaybackOptions(playbackSpeed = playbackSpeed)
            }

            6 -> {
                val size = value as SubtitleSize
                val message = "onSubtitleSizeCollected() called with: size = $size"
                TvingLog.d("DownloadPlayerFragment", message, 3)
                if (!TextChecks.isBlank(message)) {
                    try {
                        Firebase.crashlytics.log("DownloadPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Firebase is not initialized
                    }
                }
                // Compactness comes from the provider's current state rather than from the stored
                // surfaceHolder.
                fragment.updateSubtitleFixedSize(fragment.screenStateProvider.state.value.isCompact, size)
            }

            7 -> {
                val videoSize = value as VideoSize
                val message = "onVideoSizeCollected() called with: videoSize = $videoSize"
                TvingLog.d("DownloadPlayerFragment", message, 3)
                if (!TextChecks.isBlank(message)) {
                    try {
                        Firebase.crashlytics.log("DownloadPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Firebase is not initialized
                    }
                }
                // The aspect ratio is width over height in float division, for example 1920x1080
                // gives about 1.78.
                fragment.binding.playerFrame.setAspectRatio(videoSize.width.toFloat() / videoSize.height)
            }

            8 -> {
                val mediaInfo = value as MediaInfo?
                val message = "onMediaInfoCollected() called with: mediaInfo = $mediaInfo"
                TvingLog.d("DownloadPlayerFragment", message, 3)
                if (!TextChecks.isBlank(message)) {
                    try {
                        Firebase.crashlytics.log("DownloadPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Firebase is not initialized
                    }
                }
                // A null media info leaves the current compose content in place; otherwise the
                // compose view gets a new DownloadPlayer bound to the fragment's view model,
                // player and click handler.
                if (mediaInfo != null) {
                    fragment.binding.composeView.setContent {
                        DownloadPlayer(
                            downloadPlayerViewModel = fragment.playerViewModel,
                            player = fragment.player,
                            mediaInfo = mediaInfo,
                            onClickEvent =
                                fragment::onControllerEvent,
                        )
                    }
                }
            }

            9 -> {
                val error = value as PlayerError
                val message = "onPlayerErrorCollected() called with: error = $error"
                // onError is built first and handed to handleError: a Download error calls
                // goToPlayback and a Network error does nothing.
                val onError = {
                    when (error) {
                        is Download -> fragment.goToPlayback()
                        is Network -> Unit
                    }
                }
                // Logging, reporting and handleError run for every error type, before the
                // type-specific handling below.
                TvingLog.w("DownloadPlayerFragment", "$message: $error", 3)
                AppLogTarget.report("DownloadPlayerFragment", message)
                AppLogTarget.handleError(error, onError)
                when (error) {
                    is PlayerError.NotFoundInDownloads -> {
                        FirebaseCrashlytics.getInstance().recordException(error)
                        fragment.showToast(R.string.file_error_block_popup)
                        fragment.activity?.finish()
                    }

                    is PlayerError.PlaybackError -> {
                        // Code "2000" only shows a toast and is not recorded; any other playback
                        // code shows a confirm-only dialog with the error's message and is
                        // recorded.
                        if (error.code == "2000") {
                            fragment.showToast(R.string.download_player_error_not_downloaded_yet)
                        } else {
                            TdsDialogFactory
                                .newDialog(
                                    TdsDialogData(
                                        title = TdsDialogData.Title("", false),
                                        description = error.errorMessage(fragment.requireContext(), R.string.msg_error_playback),
                                        primaryButtonAction = TdsDialogData.ButtonAction(UiText.Raw(fragment.getString(R.string.common_confirm)), {}),
                                    )
                                ).show(fragment.childFragmentManager, "TdsDialog")
                            FirebaseCrashlytics.getInstance().recordException(error)
                        }
                    }

                    else -> {
                        // All other error types are only recorded in Crashlytics.
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }
                }
            }

            else -> fragment.onControllerEvent(value as PlayerClickEvent)
        }
    }

    /**
     * Two collectors are equal when their method references are equal, so on the same fragment id
     * 1 equals any unlisted id.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Maps each id to a reference bound to fragment, naming the handler for that branch with its
     * JVM signature; ids outside 0 to 9 reuse the id 1 reference.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (collectorId) {
            0 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onScreenStateCollected",
                "onScreenStateCollected(Lcom/ralromex/player/core/domain/model/ScreenState;)V", 4
            )

            1 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onControllerEventCollected",
                "onControllerEventCollected(Lcom/ralromex/player_ui/controller/sealed/PlayerClickEvent;)V", 4
            )

            2 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onScreenLockedCollected",
                "onScreenLockedCollected(Z)V", 4
            )

            3 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onResizeModeCollected",
                "onResizeModeCollected(Lcom/ralromex/player/core/domain/model/ResizeMode;)V", 4
            )

            4 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onAutoNextPlaySettingCollected",
                "onAutoNextPlaySettingCollected(Z)V", 4
            )

            5 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onPlaybackSpeedSettingCollected",
                "onPlaybackSpeedSettingCollected(F)V", 4
            )

            6 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onSubtitleSizeCollected",
                "onSubtitleSizeCollected(Lcom/ralromex/player/core/domain/model/SubtitleSize;)V", 4
            )

            7 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onVideoSizeCollected",
                "onVideoSizeCollected(Lcom/ralromex/player/core/domain/model/VideoSize;)V", 4
            )

            8 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onMediaInfoCollected",
                "onMediaInfoCollected(Lcom/ralromex/player/core/domain/model/media/MediaInfo;)V", 4
            )

            9 -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onPlayerErrorCollected",
                "onPlayerErrorCollected(Lcom/ralromex/player/core/domain/player/PlayerError;)V", 4
            )

            else -> AdaptedFunctionReference(
                2, fragment, DownloadPlayerFragment::class.java, "onControllerEventCollected",
                "onControllerEventCollected(Lcom/ralromex/player_ui/controller/sealed/PlayerClickEvent;)V", 4
            )
        }

    /**
     * The hash comes from the same reference that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Turns each incoming remote action into calls on the player view model, and drops actions that
 * would be redundant or that the view model's state blocks. Audio-mode actions are ignored when
 * the mode already matches. Previous and ambient-audio actions are ignored while the flag state is
 * true. Seek actions are ignored when remote seeking is blocked. The handler only reads the view
 * model's state flows and changes the player only through its methods.
 */
package unnamed

import com.ralromex.logger.TvingLog

class PlayerActionHandler(
    val viewModel: TvingExoPlayer,
) : RemoteActionHandler2 {

    /**
     * Returns true on every path, ignored actions included, so every action counts as consumed.
     */
    override fun handle2(action: RemoteAction2): Boolean {
        if (LoggerRegistry.logger != null) {
            TvingLog.d(viewModel.tag, "handle() called with: action = $action", 3)
        }
        val flagState = viewModel.flagState
        when (action) {
            AudioModeOn -> {
                // The mode already matches the request, so the action is logged and consumed
                // without toggling again.
                if (viewModel.isAudioModeOn()) {
                    if (LoggerRegistry.logger != null) {
                        TvingLog.d(viewModel.tag, "ignoreRemoteAction() called with: action = $action", 3)
                    }
                    return true
                }
                viewModel.turnOnAudioMode()
            }

            AudioModeOff -> {
                if (!viewModel.isAudioModeOn()) {
                    if (LoggerRegistry.logger != null) {
                        TvingLog.d(viewModel.tag, "ignoreRemoteAction() called with: action = $action", 3)
                    }
                    return true
                }
                viewModel.turnOffAudioMode()
            }

            Previous -> {
                if (flagState.value) return true
                if (LoggerRegistry.logger != null) {
                    TvingLog.d(viewModel.tag, "prev() called", 3)
                }
                // With no linked episode, or a null or blank media code, there is nothing to load,
                // so the action is consumed silently.
                val episode = viewModel.linkedEpisodeState.value ?: return true
                val mediaCode = episode.mediaCode
                if (mediaCode.isNullOrBlank()) return true
                // A stored copy takes priority: if the content info converts to a domain model, it
                // plays from there and no media-info request is made.
                val media = viewModel.loadContentInfo(mediaCode)
                val downloaded = media?.convertToDomainModel()
                if (downloaded != null) {
                    viewModel.playDownloaded(downloaded)
                    return true
                }
                // Otherwise the loading flag is set and flags are reset before the request, which
                // carries the current media kind and mute state.
                viewModel.setLoadingFlag(true)
                viewModel.resetFromFlags()
                viewModel.requestMediaInfo2(
                    mediaCode = mediaCode,
                    isMedia = viewModel.mediaKind == MediaKind.Media,
                    isMuted = viewModel.muteState.value,
                    false,
                )
            }

            EnableAmbientAudio -> {
                if (flagState.value) return true
                viewModel.enableAmbientAudioMode()
            }

            Forward -> {
                // Each press steps once in either direction; the size of a step is left to the
                // view model.
                if (viewModel.isRemoteSeekBlocked()) return true
                viewModel.forward(1)
            }

            Rewind -> {
                if (viewModel.isRemoteSeekBlocked()) return true
                viewModel.rewind(1)
            }

            is SeekTo -> {
                if (viewModel.isRemoteSeekBlocked()) return true
                val position = action.position
                if (LoggerRegistry.logger != null) {
                    TvingLog.d(viewModel.tag, "seekOrTimeshiftTo() called with: position = $position", 3)
                }
                val info = viewModel.mediaInfoState.value ?: return true
                val type = info.type
                // The excluded type and unseekable types ignore seeks. Time-shiftable types move
                // relative to the load-ahead time, and every other type seeks to the absolute
                // position.
                if (!type.isUnseekable() && type != MediaTypes.excluded) {
                    if (type.isTimeShiftable()) {
                        val options = info.timeShiftOptions
                        // A missing or disabled option set, or a negative window, means the action
                        // is consumed with no seek.
                        if (options != null && options.isEnabled && options.windowSeconds >= 0) {
                            // Time-shift moves by the difference in whole seconds.
                            val currentPosition = (viewModel.getLoadAheadTime(info) / 1000L).toInt()
                            val targetPosition = (position / 1000L).toInt()
                            // Both values are truncated to seconds before subtracting. For
                            // example, a load-ahead of 90_500 ms and a target of 60_000 ms give 90
                            // - 60 = 30 for seekBy. A target ahead of the load-ahead time gives a
                            // negative delta.
                            val delta = currentPosition - targetPosition
                            viewModel.seekBy(delta)
                        }
                    } else {
                        viewModel.seekTo2(position)
                    }
                }
            }
        }
        return true
    }
}

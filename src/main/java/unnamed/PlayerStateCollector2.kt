/*
 * Collects one flow into one player setting, with the kind fixed at construction choosing the
 * setting. The kinds cover playback rate, ambient audio, clip auto-next, captions, leaving ambient
 * audio in fullscreen, route dialog dismissal, cover visibility, cutout margin, ad visibility and
 * skipping opening credits. Each emit casts value to the type its kind expects, so a collector
 * paired with a flow of another type throws on the first emission. The captions and skip-credit
 * kinds share a gate on the media type.
 */
package unnamed

import kotlinx.coroutines.flow.update
import net.cj.cjhv.gs.tving.R
import kotlin.math.max

class PlayerStateCollector2(
    val player: PlayerFragment,
    val kind: Int
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        val defaultLogger = LoggerDefaults.DEFAULT

        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                // Any Number is accepted and narrowed to Float.
                val playbackRate = (value as Number).toFloat()
                player.player.setPlaybackOptions(playbackRate = playbackRate)
            }

            1 -> {
                val isAmbientAudioModeState = value as Boolean
                player.player.setPlaybackOptions(ambientAudioMode = isAmbientAudioModeState)
            }

            2 -> {
                val isClipAutoNextPlay = value as Boolean
                player.playerViewModel.onEvent(ClipAutoNextPlayChanged(isClipAutoNextPlay))
            }

            3 -> {
                val isCaptionEnable = value as Boolean
                // If there is no media info or no type, the emit does nothing. Captions change
                // only when the type equals LoggerDefaults.DEFAULT or ComposeUtils4.isCreateState
                // accepts it.
                val mediaInfo = player.player.mediaInfoState.value ?: return
                val type = mediaInfo.type ?: return
                if (type == defaultLogger || ComposeUtils4.isCreateState(type)) {
                    player.playerSettings.setCaptionEnabled(isCaptionEnable)
                }
            }

            4 -> {
                val isAmbientAudioMode = value as Boolean
                // This cast throws if the fullscreen state does not hold a Boolean.
                val isFullscreenEnable = player.player.fullscreenState.value as Boolean
                // This branch acts only when ambient mode turns off while fullscreen is enabled.
                // It then disables ambient audio, resumes playback if playable and shows a toast.
                // The cast below requires the player to be a TvingExoPlayer.
                if (!isAmbientAudioMode && isFullscreenEnable) {
                    val tvingPlayer = player.player as TvingExoPlayer
                    tvingPlayer.disableAmbientAudioMode()
                    PlayerComposables2.resumeIfPlayable(tvingPlayer)
                    PlayerFragment.showToast(
                        player,
                        R.string.player_message_ambient_audio_disabled
                    )
                }
            }

            5 -> {
                // Only DISMISS is handled. Any other RouteEvent goes to
                // ErrorReporter2.noWhenBranchMatched.
                if ((value as RouteEvent) == RouteEvent.DISMISS) {
                    // Nothing happens if the button or its dialog is null, or if the dialog is not
                    // showing.
                    player.mediaRouteButton?.dialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                } else {
                    ErrorReporter2.noWhenBranchMatched()
                }
            }

            6 -> {
                val isSportsDetail = value as Boolean

                player.isCoverVisible.update { isSportsDetail }
            }

            7 -> {
                val scrollState = value as ScrollState
                // The larger inset wins; for example, an end of 24 and a start of 40 give a cutout
                // margin of 40, which is then applied as the start margin.
                player.cutoutMargin = max(scrollState.end(), scrollState.start())

                PlayerFragment.updatePlayerMarginStart2(
                    player,
                    margin = player.cutoutMargin
                )
            }

            8 -> {
                val isAdVisible = value as Boolean

                player.isAdVisibleFlow.value = isAdVisible
            }

            else -> {
                // Every kind outside 0 to 8 lands here. Only a positive value enables skipping
                // opening credits, so 0 or a negative value disables it. The same media-type gate
                // as the captions kind applies.
                val engineStateResId = (value as Number).toInt()
                val mediaInfo = player.player.mediaInfoState.value ?: return
                val type = mediaInfo.type ?: return
                if (type == defaultLogger || ComposeUtils4.isCreateState(type)) {
                    player.player.setPlaybackOptions(isEnableSkipOpeningCredit = engineStateResId > 0)
                }
            }
        }
    }
}

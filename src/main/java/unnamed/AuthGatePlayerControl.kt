/*
 * Acts as a PlaybackController that puts an auth gate in front of player interactions. Each click,
 * seek, scrub or drag event is mapped to a FeatureFlag. The action that the current authGateFlow
 * value returns for that flag then decides what happens: with empty params the event's own action
 * runs, and otherwise that action's dialog is shown instead. seekTo applies the same check to
 * PROGRESSBAR, and only an ungated seek reaches the wrapped player and triggers navigation. All
 * work is launched on the gate's coroutine scope through launchOnIo, so onEvent returns
 * immediately.
 */
package unnamed

class AuthGatePlayerControl(
    private val state: AuthGateController,
    private val player: BasePlayerController
) : PlaybackController {

    override val isReady: Boolean
        get() = true

    override val currentState: ContentState
        get() = ContentLoaded

    override val hasProgressBar: Boolean
        get() = (state.authGateFlow.value).actionFor(FeatureFlag.PROGRESSBAR).params.isNotEmpty()

    override fun setIndex(index: Int) {}

    override fun pause() {
        player.pause()
    }

    override fun onEvent(event: PlayerClickEvent) {
        // Pip, speed, resolution and play-contents icons each map to their own flag, while
        // progress-bar icons, ForwardControl.FORWARD and seek, scrub and drag events all map to
        // PROGRESSBAR; anything else yields null.
        val featureFlag = when (event) {
            is IconClick -> {
                when (event.icon) {
                    PipIcon -> FeatureFlag.PIP
                    is SpeedIcon -> FeatureFlag.SPEED
                    is ResolutionItem -> FeatureFlag.QUALITY
                    PlayContentsIcon -> FeatureFlag.PLAY_CONTENTS
                    ProgressbarIcon, ForwardControl.FORWARD -> FeatureFlag.PROGRESSBAR
                    else -> null
                }
            }
            is SeekEvent -> FeatureFlag.PROGRESSBAR
            is ScrubEvent -> FeatureFlag.PROGRESSBAR
            is DragEvent -> FeatureFlag.PROGRESSBAR
            else -> null
        }

        if (featureFlag != null) {
            // The gate is read from authGateFlow.value at click time, so a later gate update
            // affects only later events.
            val action = (state.authGateFlow.value).actionFor(featureFlag)
            if (action.params.isEmpty()) {
                state.coroutineScope.launchOnIo {
                    event.doAction(state, state.navigator)
                }
            } else {
                state.coroutineScope.launchOnIo {
                    action.showDialog(state)
                }
            }
        } else {
            // Events with no matching flag are never gated and always run their own action.
            state.coroutineScope.launchOnIo {
                event.doAction(state, state.navigator)
            }
        }
    }

    override fun seekTo(position: Long) {
        val featureFlag = FeatureFlag.PROGRESSBAR
        if ((state.authGateFlow.value).actionFor(featureFlag).params.isEmpty()) {
            player.seekTo(position)

            // A null media info state falls back to an empty code, so navigation still happens
            // after the seek.
            val mediaCode = player.mediaInfoState.value?.mediaCode.orEmpty()
            val urlStr = mediaCode.mapContentType().orEmpty()
            state.navigator.navigate(PlayerUrlRequest(urlStr))
        } else {
            val action = (state.authGateFlow.value).actionFor(featureFlag)
            if (action.params.isEmpty()) {
                return
            }
            state.coroutineScope.launchOnIo {
                action.showDialog(state)
            }
        }
    }

    override fun setSpeed(speed: Float, index: Long) {}

    override fun updateState(state: ContentState) {}

    override fun release() {}

    override fun reset() {}
}

/*
 * Reacts to the start and stop of a fragment's lifecycle, with index choosing the fragment type.
 * Index 0 handles a PlayerFragment, 1 a ShortsFragment, and any other value a KboWebFragment, each
 * cast without a check. For the player, onStop saves what onStart needs later: whether to re-post
 * layout, resume playback or resume the ad. onStop also detaches the surface view and ad
 * container, and onStart reattaches them and acts on the saved flags. For the other two fragments,
 * start and stop toggle matching BottomBarState flags.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.ui.AspectRatioFrameLayout

class FragmentLifecycleObserver(@JvmField val fragment: Fragment, @JvmField val index: Int) : StartStopObserver {
    override fun onStart(owner: LifecycleProvider) {
        when (index) {
            0 -> {
                val playerFragment = fragment as PlayerFragment
                // The flag is read and reset together, so the layout post below happens only on
                // the first start after a stop that saw a pending layout.
                val repostLayout = playerFragment.repostLayoutOnStart
                playerFragment.repostLayoutOnStart = false
                // The surface view is only re-attached when it was removed in onStop.
                if (playerFragment.surfaceView.parent == null) {
                    (playerFragment.binding.playerContainer as AspectRatioFrameLayout).addView(
                        playerFragment.surfaceView,
                        0,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        ),
                    )
                }
                playerFragment.playerViewManager.setVideoView2(playerFragment.surfaceView)
                playerFragment.tvingAdPlayer.attachContainer(playerFragment.binding.adContainer as FrameLayout)

                // Passes true on start, matching the false passed in onStop.
                updateOptions(playerFragment.player, true, 6)
                // An active ad takes priority and skips the main resume logic. The ad resumes only
                // if onStop found it playing or keepPlaying set.
                if (playerFragment.tvingAdPlayer.isAdActive()) {
                    if (playerFragment.shouldResumeAd) playerFragment.tvingAdPlayer.resume()
                } else if (!(playerFragment.player.muteState.value as Boolean)) {
                    // resumePlayback false means playback was not resumable at stop, so the cover
                    // is shown instead. skipNextResume suppresses exactly one resume and is
                    // cleared here.
                    if (!playerFragment.resumePlayback) {
                        playerFragment.setSurfaceScale(false)
                        playerFragment.showCover()
                    } else if (playerFragment.skipNextResume) {
                        playerFragment.skipNextResume = false
                    } else {
                        // Any earlier job is cancelled before a new one is launched in the view
                        // lifecycle scope, so at most one such job runs at a time.
                        playerFragment.sportsMetadataJob?.cancel(null)
                        playerFragment.sportsMetadataJob = TaskLauncher.launch(
                            LifecycleScopes.of(playerFragment.viewLifecycleOwner.lifecycle),
                            null,
                            null,
                            PlayerSuspendLambda(playerFragment, null, 16),
                            3,
                        )
                    }
                }
                if (repostLayout) {
                    (playerFragment.binding.root as ConstraintLayout).post(UiRunnable(playerFragment, 5))
                }
            }
            1 -> {
                val shortsFragment = fragment as ShortsFragment
                shortsFragment.viewModel.events.dispatcher.dispatch(VideoSurfaceTarget(ShortsType.SHORTS, 8))
                BottomBarState.setSlotReserved(BottomBarReason.RESERVED_BOTTOM_BAR, true)
            }
            else -> {
                (fragment as KboWebFragment).webViewModel.setActive(true)
                BottomBarState.setWebActive(true)
            }
        }
    }

    override fun onStop(owner: LifecycleProvider) {
        when (index) {
            0 -> {
                val playerFragment = fragment as PlayerFragment
                // Captured before stopping, so onStart can re-post the layout once the view is
                // back.
                playerFragment.repostLayoutOnStart = playerFragment.layoutPending.value as Boolean
                // A pending skip is dropped so it cannot carry over into the next start.
                playerFragment.skipNextResume = false
                playerFragment.sportsMetadataJob?.cancel(null)

                if (!(playerFragment.player.muteState.value as Boolean)) {
                    // Playback counts as resumable when the player is playing or keepPlaying is
                    // set. The ad counts as resumable only when it is active and either playing or
                    // keepPlaying holds. Both are stored before the pause below.
                    playerFragment.resumePlayback =
                        (playerFragment.player.isPlaying.value as Boolean) || playerFragment.keepPlaying
                    playerFragment.shouldResumeAd = playerFragment.tvingAdPlayer.isAdActive() &&
                        ((playerFragment.tvingAdPlayer.isPlayingState.value as Boolean) || playerFragment.keepPlaying)
                    (playerFragment.player as TvingExoPlayer).pauseForBackground()
                    updateOptions(playerFragment.player, false, 6)
                    if (playerFragment.tvingAdPlayer.isAdActive()) playerFragment.tvingAdPlayer.pause()
                }
                // The surface and ad container are detached under the same muteState check, so
                // when muteState is true the views stay attached through the stop.
                if (!(playerFragment.player.muteState.value as Boolean)) {
                    playerFragment.tvingAdPlayer.attachContainer(null)
                    playerFragment.playerViewManager.setVideoView2(null)
                    (playerFragment.binding.playerContainer as AspectRatioFrameLayout).removeView(playerFragment.surfaceView)
                }
            }
            1 -> {
                // Only the bottom bar slot is released on stop; the event dispatched in onStart
                // has no stop counterpart.
                BottomBarState.setSlotReserved(BottomBarReason.RESERVED_BOTTOM_BAR, false)
            }
            else -> {
                (fragment as KboWebFragment).webViewModel.setActive(false)
                BottomBarState.setWebActive(false)
            }
        }
    }
}

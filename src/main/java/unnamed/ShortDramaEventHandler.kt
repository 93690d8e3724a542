/*
 * Routes values collected from flows onto a short-drama player fragment. Each
 * ShortDramaEventHandler is bound to one fragment and a fixed caseId, and emit casts the incoming
 * value to the type its branch expects, then acts on the fragment's viewModel, player, binding or
 * child fragment manager. Branch 0 turns UI events into dialogs, bottom sheets, pager moves, auth
 * gate checks and view model calls, branch 1 drives the player, and the other branches push single
 * values such as progress, duration, speed or page info into the view model or the pager. Branch
 * 12 and the SmoothScrollNext event do nothing until branch 9 has installed the pager adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.logger.TvingLog
import net.cj.cjhv.gs.tving.R

/**
 * Holds the fragment it acts on and a caseId fixed at construction, so one instance only ever runs
 * one branch of emit.
 */
class ShortDramaEventHandler(
    val fragment: ShortDramaPlayerFragment,
    val caseId: Int,
) : FlowCollector2 {
    /**
     * Called for each collected value. The value is cast with as, so a value of a type the chosen
     * branch does not expect throws ClassCastException. Any caseId without its own branch,
     * including negative ones or ones above 17, falls to the last branch and is cast to MenuType.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Singleton events such as ShortDramaBackEvent are matched by equality, and events
                // carrying data are matched with is, so fields like path and position are
                // reachable by smart cast.
                when (val event = value as ShortDramaEvent) {
                    ShortDramaBackEvent -> {
                        val currentEpisodeIndex = fragment.viewModel.selectedEpisodeIdState.value as Int
                        val episodeList = fragment.viewModel.episodeListState.value as Iterable<ShortDramaContent>
                        // Finds the episode whose index matches the selected one. If it has an
                        // endingOption and casting is not active, getEndingCasting runs instead of
                        // stopping. With no matching episode the code is null and the player
                        // stops.
                        val selectionCode = episodeList.find { it.index == currentEpisodeIndex }?.endingOption
                        val selectionApi = fragment.viewModel.isCastingState.value as Boolean
                        if (selectionCode != null && !selectionApi) {
                            fragment.viewModel.getEndingCasting()
                        } else {
                            fragment.stopPlayer()
                        }
                    }

                    is ShortDramaEpisodeListEvent -> {
                        val fragmentManager = fragment.childFragmentManager
                        val apiUrl = fragment.viewModel.infoApiUrl
                        val episodeList = fragment.viewModel.episodeListState.value as Iterable<ShortDramaContent>
                        // The code of the selected episode is passed to the sheet, and an empty
                        // code is sent when no episode matches.
                        val code =
                            episodeList.find {
                                it.index == fragment.viewModel.selectedEpisodeIdState.value as Int
                            }?.code ?: ""
                        val findFragmentByTag =
                            fragmentManager.findFragmentByTag("ShortDramaEpisodeBottomSheet") as? ShortDramaEpisodeBottomSheet
                        // The lookup by tag keeps a second tap from stacking another sheet while
                        // one is added. A sheet that is found but no longer added gets replaced.
                        if (findFragmentByTag == null || !findFragmentByTag.isAdded) {
                            ShortDramaEpisodeBottomSheet().also {
                                it.arguments =
                                    Bundle().apply {
                                        putString("key_info_api_url", apiUrl)
                                        putString("key_media_code", code)
                                    }
                            }.show(
                                fragmentManager,
                                "ShortDramaEpisodeBottomSheet",
                            )
                        }
                    }

                    ShortDramaMoreEvent -> {
                        fragment.viewModel.onMoreClicked()
                    }

                    ShortDramaSubtitleEvent -> {
                        val subtitleTracks = fragment.player.subtitleTracks.value as List<ShortDramaSubtitleTrack>
                        val selectedTrack = fragment.viewModel.selectedAudioTrackState.value as String?
                        val trackCodes = subtitleTracks.map { it.code }
                        // Falls back to "NONE" when no track is stored or the stored value is not
                        // among the current track codes, so the dialog default is always a listed
                        // code or NONE.
                        val selectedCode = selectedTrack?.takeIf { it in trackCodes } ?: "NONE"
                        val qualityState = fragment.player.selectedQualityState.value as Iterable<SubtitleRequest>
                        val qualityLanguageInfo = qualityState.map { it.toAudioLanguageInfo() }
                        val trackLabels = subtitleTracks.map { it.label }
                        val subtitleSettings =
                            ShortDramaSubtitleSettings(
                                trackLanguages = trackLabels,
                                trackCodes = trackCodes,
                                defaultLanguage = selectedCode,
                                size = fragment.subtitleManager.sizeFlow.value as ShortDramaSubtitleSize,
                            )
                        // The language choices come from selectedQualityState entries, and the
                        // current choice comes from selectedSubtitleState, each mapped through
                        // toAudioLanguageInfo. A null selection stays null.
                        val selectionData =
                            AudioSelection(
                                languages = qualityLanguageInfo,
                                selectedLanguage = (fragment.player.selectedSubtitleState.value as SubtitleRequest?)?.toAudioLanguageInfo(),
                            )

                        ShortDramaSubtitleDialog
                            .create(
                                subtitleData = subtitleSettings,
                                selectionData = selectionData,
                                options =
                                    ShortDramaDialogScreenState(
                                        hasError = HasError,
                                        deviceControl = 2,
                                    ),
                            ).show(
                                fragment.childFragmentManager,
                                "ShortDramaSubtitleDialog",
                            )
                    }

                    is ShortDramaShareEvent -> {
                        val shareUrlUseCase = fragment.shareUrlUseCase
                        val ctx = fragment.requireContext()
                        val link = fragment.viewModel.shareLink
                        val title = fragment.viewModel.titleState.value as String
                        shareUrlUseCase.share(ctx, link, title)
                    }

                    ShortDramaSpeedEvent -> {
                        val gate = fragment.viewModel.getCurrentAuthGate()
                        val featureAction =
                            AuthGateFlowManager.resolveFeatureCheck(
                                gate,
                                FeatureFlag.SPEED,
                            )
                        // An empty availableWidth from resolveFeatureCheck lets the speed dialog
                        // open. Otherwise the returned action goes to onShowAuthGate. The like
                        // branch uses the same test with FeatureFlag.LIKE.
                        if (featureAction.availableWidth.isEmpty()) {
                            // The current volumeLevelState value, read as a Float, is handed to
                            // the dialog under the arg_video_speed key.
                            val speed = (fragment.player.volumeLevelState.value as Float)
                            ShortDramaSpeedDialog()
                                .also {
                                    it.arguments =
                                        Bundle().apply {
                                            putFloat("arg_video_speed", speed)
                                        }
                                }.show(
                                    fragment.childFragmentManager,
                                    "ShortDramaSpeedDialog",
                                )
                        } else {
                            fragment.onShowAuthGate(featureAction)
                        }
                    }

                    is ShortDramaPlayToggleEvent -> {
                        val isBuffering = fragment.player.loadingState.value as Boolean
                        // While loadingState is true the toggle goes straight to the player.
                        // Otherwise resolvePlayState judges the selected episode, and only
                        // ShortDramaPlaybackResultDone toggles playback; the other results lead to
                        // screen-state, auth gate or error handling.
                        if (isBuffering) {
                            (fragment.player as TvingExoPlayer).togglePlay2()
                        } else {
                            val result = fragment.viewModel.resolvePlayState(fragment.viewModel.getSelectedEpisode())
                            when (result) {
                                is BlockedState -> fragment.observeScreenState()
                                is AuthGateRequired -> {
                                    val authAction = result.action
                                    fragment.onShowAuthGate(authAction)
                                }

                                is ShortDramaPlaybackResultError -> {
                                    fragment.showErrorDialog(result.error)
                                }

                                ShortDramaPlaybackResultDone -> (fragment.player as TvingExoPlayer).togglePlay2()
                            }
                        }
                    }

                    is ShortDramaPauseEvent -> {
                        val viewModel = fragment.viewModel
                        val isWatching = viewModel.isRatingInfoWatchingState.value as Boolean
                        // With isRatingInfoWatchingState true the pending API job is cancelled,
                        // and otherwise the view model refreshes.
                        if (isWatching) {
                            viewModel.cancelApiJob()
                        } else {
                            viewModel.refresh()
                        }
                    }

                    is ShortDramaLikeEvent -> {
                        val gate = fragment.viewModel.getCurrentAuthGate()
                        val featureAction =
                            AuthGateFlowManager.resolveFeatureCheck(
                                gate,
                                FeatureFlag.LIKE,
                            )
                        if (featureAction.availableWidth.isEmpty()) {
                            fragment.viewModel.likeEpisode()
                        } else {
                            fragment.onShowAuthGate(featureAction)
                        }
                    }

                    is ShortDramaPlaylistEvent -> {
                        // A path carried by the event wins. Otherwise one is built by
                        // HashUtils.appendParams from "/shorts/v4/shortdrama/playlist?" and the
                        // fragment's ARG_PARAMS argument.
                        val path =
                            event.path ?: fragment.arguments?.getString("ARG_PARAMS").let {
                                HashUtils.appendParams(
                                    "/shorts/v4/shortdrama/playlist?",
                                    it,
                                )
                            }
                        val position = event.position
                        fragment.playFromApi(position, path)
                    }

                    is SmoothScrollNext -> {
                        val binding = fragment.binding
                        val adapter = binding.pager.adapter
                        val currentPage = binding.pager.currentItem
                        val itemCount = adapter?.itemCount ?: 0
                        // Clamps to the last page. With currentItem 3 and 5 items nextPage is 4,
                        // while on page 4 it stays 4 and the equality check skips the call. With
                        // no adapter itemCount is 0 and nextPage is -1, which the itemCount > 0
                        // test rules out.
                        val nextPage = (currentPage + 1).coerceAtMost(itemCount - 1)
                        if (itemCount > 0 && nextPage != currentPage) {
                            fragment.binding.pager.setCurrentItem(nextPage, true)
                        }
                    }

                    is ShortDramaPrevEvent -> {
                        // Clamped at 0, so on the first page setCurrentItem(0, true) is called
                        // with the page already shown.
                        val prevPage =
                            (fragment.binding.pager.currentItem - 1).coerceAtLeast(
                                0,
                            )
                        fragment.binding.pager.setCurrentItem(prevPage, true)
                    }
                }
            }

            1 -> {
                // Player events. Calls that need TvingExoPlayer methods cast fragment.player to
                // that type, which throws if the player is of another kind.
                when (val event = value as ShortDramaExoPlayerEvent) {
                    ShortDramaReadyState -> {
                        fragment.onReady()
                    }

                    is PlayerUiState -> {
                        (fragment.player as TvingExoPlayer).updatePlayerUi()
                    }

                    is ShortDramaSeekState -> {
                        (fragment.player as TvingExoPlayer).seekTo2(event.position)
                    }

                    is ShortDramaIdleState -> {
                    }

                    is ShortDramaPlayItemState -> {
                        fragment.player.setPlaybackOptions2(null, event.playWhenReady)
                    }

                    is PrepareState -> {
                        // The subtitle and video views are attached first, the player id is set to
                        // the page position, the media is prepared, and the playback options are
                        // applied last.
                        fragment.apply {
                            playerViewManager.setSubtitleView2(event.subtitleView)
                            playerViewManager.setVideoView2(event.playerView)
                            val info = event.mediaInfo
                            (player as TvingExoPlayer).setId2(event.position.toString())
                            player.prepareWithMediaInfo(info, event.usePreload)
                            // The continue-watching toast shows only when the start position is
                            // above zero and the media has a non-empty contentUrl. A null
                            // initialPosition counts as 0.
                            if ((event.initialPosition ?: 0L) > 0L && info.contentUrl?.isNotEmpty() == true) {
                                showToast(R.string.continuous_watch)
                            }
                            player.setPlaybackOptions2(event.playWhenStarted)
                            // onProgressUpdate(null) runs only when playback starts right away.
                            if (event.playWhenStarted) {
                                viewModel.onProgressUpdate(null)
                            }
                            // onPlaybackStarted is called only while playbackModeFlow holds
                            // ShortDramaNoContentState.
                            if (viewModel.playbackModeFlow.value == ShortDramaNoContentState) {
                                viewModel.onPlaybackStarted()
                            }
                        }
                    }

                    is ShortDramaBufferingState -> {
                        fragment.player.pauseOrStop()
                    }

                    is ChangeViewEvent -> {
                        // Switching views clears the subtitle view and attaches only the new video
                        // view.
                        fragment.playerViewManager.setSubtitleView2(null)
                        fragment.playerViewManager.setVideoView2(event.view)
                    }
                }
            }

            2 -> {
                val isRatingInfoWatching = value as Boolean
                // A true value starts the view model countdown for the pager's current page. A
                // false value does nothing.
                if (isRatingInfoWatching) {
                    fragment.apply {
                        viewModel.startCountdownTimer(binding.pager.currentItem)
                    }
                }
            }

            3 -> {
                val episodeList = value as List<*>
                fragment.apply {
                    // Only whether the list is empty reaches updatePlaylist, not the items
                    // themselves.
                    viewModel.updatePlaylist(episodeList.isNotEmpty())
                }
            }

            4 -> {
                // Forwards the Long play time to updateProgress. Branch 6 does the same for
                // duration with updateDuration.
                val playTime = value as Long
                fragment.apply {
                    viewModel.updateProgress(playTime)
                }
            }

            5 -> {
                when (value as ShortDramaPageEvent) {
                    ShortDramaLastPageEvent -> {
                        val currentEpisodeIndex = fragment.viewModel.selectedEpisodeIdState.value as Int
                        val episodeList = fragment.viewModel.episodeListState.value as Iterable<ShortDramaContent>
                        val content = episodeList.find { it.index == currentEpisodeIndex }
                        val isPinned = content?.selection != null
                        val selectionCode = content?.endingOption != null
                        // indexState minus one is compared with the selected index, so with
                        // indexState 10 only index 9 counts as last. There, an episode with
                        // neither selection nor endingOption shows the last-content toast and
                        // refreshes. In other cases an episode without selection asks the view
                        // model to send SmoothScrollNext, and a pinned episode never advances.
                        if (currentEpisodeIndex == (fragment.viewModel.indexState.value as Int) - 1 &&
                            !isPinned &&
                            !selectionCode
                        ) {
                            fragment.showToast(R.string.shorts_drama_last_content_message)
                            fragment.viewModel.refresh()
                        } else if (!isPinned) {
                            fragment.viewModel.sendEvent(SmoothScrollNext())
                        }
                    }

                    else -> {}
                }
            }

            6 -> {
                val duration = value as Long
                fragment.apply {
                    viewModel.updateDuration(duration)
                }
            }

            7 -> {
                // Branch 7 hands the chosen speed to selectSpeed, and branch 8 hands the share
                // target to share.
                val speed = value as Float
                fragment.apply {
                    viewModel.selectSpeed(speed)
                }
            }

            8 -> {
                val target = value as ShortDramaShareTarget
                fragment.apply {
                    viewModel.share(target)
                }
            }

            9 -> {
                val pageInfo = value as ShortDramaPageInfo
                // The pager is built only when count is above 0. The adapter is filled and
                // installed before setCurrentItem jumps to pageInfo.position without animation.
                // Saved state is turned off, paging is vertical, one page is kept off screen on
                // each side, and a ShortDramaPageCallback is registered.
                if (pageInfo.count > 0) {
                    TvingLog.d("ShortDramaPlayer", "initViewPager $pageInfo")
                    val pager = fragment.binding.pager
                    val adapter = ShortDramaPagerAdapter(fragment)
                    adapter.pageCount = pageInfo.count
                    // every page starts as -1; a changed page later holds its own index
                    adapter.positions = ArrayList<Int>(pageInfo.count).apply { repeat(pageInfo.count) { add(-1) } }
                    adapter.notifyDataSetChanged()
                    pager.adapter = adapter
                    pager.isSaveEnabled = false
                    pager.setCurrentItem(pageInfo.position, false)
                    pager.orientation = ViewPager2.ORIENTATION_VERTICAL
                    pager.offscreenPageLimit = 1
                    pager.registerOnPageChangeCallback(ShortDramaPageCallback(fragment, 2))
                }
            }

            10 -> {
                val scrollHeight = (value as ScrollState).info.height
                // A positive height becomes the infoView height as given, and zero or less leaves
                // the layout alone. requestLayout makes the changed params take effect.
                if (scrollHeight > 0) {
                    val layoutParams = fragment.binding.infoView.layoutParams
                    layoutParams?.height = scrollHeight
                    fragment.binding.infoView.requestLayout()
                }
            }

            11 -> {
                val pagerItem = value as DpValue
                // Converts dp to pixels by density and truncates. For example, 56 dp at density
                // 2.75 gives 154.0, so the bottom margin is 154 px. Reassigning the params makes
                // the pager lay out again.
                val dimension = (pagerItem.dp * fragment.resources.displayMetrics.density).toInt()
                val pager = fragment.binding.pager
                val params = pager.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = dimension
                pager.layoutParams = params
            }

            12 -> {
                val pageUpdate = value as ShortDramaPageUpdate
                // Works only when the installed adapter is a ShortDramaPagerAdapter. An empty
                // change list replaces positions with an empty list and redraws everything.
                // Otherwise positions outside 0 until positions.size are dropped, and each kept
                // one stores its own index.
                val adapter = fragment.binding.pager.adapter as? ShortDramaPagerAdapter
                if (adapter != null) {
                    val positions = pageUpdate.changedPositions
                    if (positions.isEmpty()) {
                        adapter.positions = ArrayList()
                        adapter.notifyDataSetChanged()
                    } else {
                        val changed =
                            positions.filter {
                                it >= 0 && it < adapter.positions.size
                            }
                        if (changed.isNotEmpty()) {
                            changed.forEach { adapter.positions[it] = it.toInt() }
                            // The range runs from the smallest kept position up to the largest one.
                            // With changed = [2, 5, 3] it starts at 2 and spans 5 - 2 + 1 = 4
                            // items, so every changed position is part of the notified range.
                            val start = changed.min()
                            val count = changed.max() - start + 1
                            adapter.notifyItemRangeChanged(start, count)
                        }
                    }
                }
            }

            13 -> {
                value as ErrorInfo
                // On an error value the overlay is hidden. Playback is retried and progress
                // restarted only when the current media has a non-empty contentUrl.
                fragment.binding.overlayLayout.visibility = View.GONE
                val contentUrl = (fragment.player.mediaInfoState.value as MediaInfo2?)?.contentUrl
                if (contentUrl?.isNotEmpty() == true) {
                    (fragment.player as TvingExoPlayer).retryPlayback()
                    fragment.viewModel.startProgress()
                }
            }

            14 -> {
                val state = value as OverlayState
                // Fades the overlay to alpha 0 over 300 ms, but only for a HideOverlay that asks
                // for a fade out. The listener receives the overlay view.
                if (state is HideOverlay && state.shouldFadeOut) {
                    val overlay: View = fragment.binding.overlayLayout
                    overlay.animate().alpha(0.0f).setDuration(300L).setListener(FadeOutListener(overlay, 9))
                }
            }

            15 -> {
                // A verification event reruns observeScreenState. The other events show the error
                // dialog or the auth gate with the event's action.
                when (val error = value as ErrorDialogEvent) {
                    is ShowVerificationDialog -> {
                        fragment.observeScreenState()
                    }

                    is ShowErrorDialog2 -> {
                        fragment.showErrorDialog(error.error)
                    }

                    is LaunchAuthGate -> {
                        fragment.onShowAuthGate(error.action)
                    }
                }
            }

            16 -> {
                val code = value as String
                // Reads selectedAudioTrackState, using "NONE" when it is null, and applies that id
                // to both the subtitle manager and the player.
                val e = fragment.viewModel.selectedAudioTrackState.value as String?
                val id = e ?: "NONE"
                fragment.apply {
                    subtitleManager.selectLanguage(id)
                    (player as TvingExoPlayer).selectSubtitleLanguage2(id)
                }
            }

            17 -> {
                // Applies the emitted id to the player only, with null mapped to "NONE".
                val code = value as String?
                val id = code ?: "NONE"
                fragment.player.let { it as TvingExoPlayer }.selectSubtitleLanguage2(id)
            }

            else -> {
                // Every other caseId gets a MenuType, and its code is passed to resetState.
                val type = value as MenuType
                fragment.apply {
                    viewModel.resetState(type.code)
                }
            }
        }
    }
}

/*
 * Dispatches values from many flows to a ShortsFragment, with the constructor's kind choosing the
 * branch that casts and handles each emitted value. A value of another type than the branch
 * expects fails its cast with a ClassCastException. Layout branches adjust header, compose view
 * and pager margins. Paging branches fill or create the vertical pager adapter. Playback branches
 * save watch progress, fire ad triggers and send watch logs. Click and player-state branches drive
 * sharing, navigation, likes and player preparation. Branches share state through
 * fragment.menuType, fragment.pendingRouteFlag and the view model's flows.
 */
package unnamed

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.unit.Dp
import androidx.viewpager2.widget.ViewPager2
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.logger.TvingLog
import kotlin.math.max
import kotlin.math.roundToInt
import net.cj.cjhv.gs.tving.R
import unnamed.BasePlayerController.Companion.pauseOrStop
import unnamed.BasePlayerController.Companion.prepare
import unnamed.BasePlayerController.Companion.sendWatchLog
import unnamed.BasePlayerController.Companion.setPlaybackOptions

/**
 * One instance handles exactly one kind, and emit switches on it for every value, so the caller
 * must pair each flow with the kind whose cast matches that flow's element type.
 */
class ShortsPlayerEventHandler(
    val fragment: ShortsFragment,
    val kind: Int,
) : FlowCollector2<Any?> {

    /**
     * The unchecked casts are the List casts in kinds 8, 9 and 18, whose element types cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?): Unit = when (kind) {
        0 -> run {
            val info = value as DebugInfo
            fragment.viewModel.updateDebugInfo(info)
        }
        1 -> run {
            val state = value as PortraitWindowInsetsState
            val height = state.statusBarAreaHeight
            // A zero or negative height leaves the header height and the compose view's top margin
            // as they were.
            if (height <= 0) return@run
            fragment.binding.headerView.layoutParams?.height = height
            fragment.binding.headerView.requestLayout()
            // The as? cast means parameters without margins keep their values instead of throwing.
            val layoutParams = fragment.binding.composeView.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.topMargin = height
            }
            fragment.binding.composeView.layoutParams = layoutParams
        }
        2 -> run {
            val dp = value as Dp
            // The conversion truncates rather than rounds, e.g. 10.5 dp at density 3.0 gives 31.5,
            // stored as 31 px.
            val px = (dp.value * fragment.resources.displayMetrics.density).toInt()
            fragment.binding.shortsPlayerPager.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = px
                it.layoutParams = layoutParams
            }
        }
        3 -> run {
            // The cast only checks the type, so true and false both stop the refresh indicator.
            value as Boolean
            fragment.binding.layoutSwipeRefresh.isRefreshing = false
        }
        4 -> run {
            val enabled = value as Boolean
            // The flag is inverted: true disables pull-to-refresh and false enables it.
            fragment.binding.layoutSwipeRefresh.isEnabled = !enabled
        }
        5 -> run {
            // Any marker other than the last-page event is ignored.
            if ((value as BaseMarker2) != ShortDramaLastPageEvent) {
                return@run
            }
            // A null group code and an empty group code both skip onLastPageReached; only a
            // non-empty code reaches it.
            val title = fragment.viewModel.currentItem()?.group?.code
            if (title != null) {
                if (title.isEmpty()) return@run
                fragment.viewModel.onLastPageReached()
            }
        }
        6 -> run {
            val type = value as MenuType
            // isTab is true when the incoming menu type differs from the one stored from the
            // previous emission.
            val isTab = fragment.menuType != type
            if (fragment.isBottomMenuShorts()) {
                if (isTab) {
                    fragment.resumePlayback()
                }
            }
            else {
                fragment.resetPlayback()
            }

            if (fragment.isNotShortsMenu()) {
                fragment.viewModel.clearEpisodes()
            }

            fragment.eventHandler.enabled = fragment.isNotShortsMenu()

            // Stored last so that the comparison above and the menu checks before it see the
            // previous type.
            fragment.menuType = type
        }
        7 -> run {
            // A null URL does nothing; a non-null one clears pendingUrl before reloading, so the
            // same pending value is not handled twice.
            val url = value as String?
            if (url != null) {
                fragment.viewModel.pendingUrl.value = null
                fragment.reloadPages(url)
            }
        }
        8 -> run {
            val programs = value as List<FanDeleteProgram>
            fragment.showToast(R.string.vodplayer_toastfandelete)
            // Both content types are signalled before the deleted programs are re-emitted to
            // deleteCollector.
            FanEvents.channel.send(ContentType2.PROGRAM)
            FanEvents.channel.send(ContentType2.MOVIE)
            FanCollectors.deleteCollector.emit(programs)
        }
        9 -> run {
            val programs = value as List<FanRegisterProgram>
            // Mirrors kind 8, but with the register toast and registerCollector.
            fragment.showToast(R.string.vodplayer_toastfanregister)
            FanEvents.channel.send(ContentType2.PROGRAM)
            FanEvents.channel.send(ContentType2.MOVIE)
            FanCollectors.registerCollector.emit(programs)
        }
        10 -> run {
            // A false value is ignored; only true refreshes the episodes.
            if ((value as Boolean)) fragment.viewModel.updateEpisodes()
        }
        11 -> run {
            val number = value as Number
            // Accepting Number lets any boxed numeric type through; toLong truncates fractional
            // values.
            val longValue = number.toLong()
            fragment.viewModel.requestBookmarkUpdate(longValue)
        }
        12 -> run {
            val enabled = value as Boolean
            fragment.binding.shortsPlayerPager.isUserInputEnabled = enabled
        }
        13 -> run {
            value as ErrorInfo
            fragment.resetPlayback()
        }
        14 -> run {
            when (val event = value as PlaybackEvent) {
                is PlaySessionStartedEvent -> {
                    // pendingRouteFlag is set by the PrepareState branch below, so a route opens
                    // only for items prepared to play at once.
                    if (fragment.pendingRouteFlag) {
                        fragment.openRoute(event.mediaInfo.mediaCode)
                    }
                }
                is PlaybackStopEvent -> {
                    val position = event.position
                    val duration = event.duration
                    // A zero or negative duration skips saving entirely and avoids dividing by
                    // zero.
                    if (duration > 0L) {
                        // Example: position 45000 and duration 60000 give 75.0, which passes the
                        // 70 check and saves 45 seconds at 75 percent.
                        val ratio = (position.toDouble() / duration) * 100.0
                        val percent = if (ratio > 100.0) {
                            100.0
                        } else {
                            ratio
                        }

                        // Progress is only reported once at least 70% has been watched.
                        if (percent < 70.0) return@run

                        // Position is in milliseconds and is truncated to whole seconds; the
                        // percent is rounded.
                        fragment.viewModel.saveWatchProgress(seconds = (position / 1000L).toInt(), progressPercent = percent.roundToInt())
                    }
                }
                PlayStartMarker,
                PlayStopMarker,
                is PreviewCompleted -> {

                }
            }
        }
        15 -> run {
            val playing = value as Boolean
            fragment.viewModel.updatePlaybackFlag(playing)
        }
        16 -> run {
            val playing = value as Boolean
            TvingLog.d("ShortsPlayer", "onPlayingChanged $playing")
            fragment.viewModel.onPlayingChanged(playing)
        }
        17 -> run {
            val number = value as Number
            val longValue = number.toLong()

            fragment.viewModel.onPositionChanged(longValue)
            // A position of -1 is still reported to the view model first, then asks for the next
            // item.
            if (longValue == -1L) {
                fragment.viewModel.requestNextPlay()
            }

            val viewModel = fragment.viewModel
            val currentItem = viewModel.playlistItems.value.getOrNull(viewModel.currentIndex.value)
            // Integer division truncates, so 12999 ms counts as second 12.
            val seconds = longValue / 1000L
            // First trigger not yet fired whose second matches the current position.
            val trigger = currentItem?.triggers
                ?.filter { !viewModel.firedTriggerIds.value.contains(it.id) }
                ?.firstOrNull { it.triggerTime <= seconds && seconds < it.triggerTime + 1 }
            // A trigger with triggerTime 12 matches only at second 12, not at second 13. Triggers
            // whose ids are in firedTriggerIds are excluded before matching.
            if (trigger != null) {
                fragment.viewModel.requestAd(trigger.id)
            }
            val eventGroup = fragment.viewModel.currentItem()?.group

            // Items in a group with a non-empty code return here and never send the near-end watch
            // log.
            if (eventGroup?.code != null && eventGroup.code.isNotEmpty()) {
                return@run
            }

            if (fragment.player.durationState.value != -1L) {
                // Example: with duration 60000 a position of 59800 exceeds 59700, so the log is
                // sent if loadingState is true.
                if (longValue > fragment.player.durationState.value - 300L) {
                    if (fragment.player.loadingState.value) {
                        fragment.player.sendWatchLog(AnalyticsContext.ShortsActionVt)
                    }
                }
            }
        }
        18 -> run {
            // An empty list only updates an existing ShortsPagerAdapter; it never creates one.
            if ((value as List<ShortsContent>).isEmpty()) {
                val adapter = fragment.binding.shortsPlayerPager.adapter
                if (adapter is ShortsPagerAdapter) {
                    val oldSize = adapter.items.size
                    adapter.items = value
                    val i = oldSize
                    // Example: growing from 10 to 15 items inserts the range starting at 10 with
                    // count 5, while shrinking or equal sizes redraw everything.
                    val d = value.size - i
                    if (d <= 0) {
                        adapter.notifyDataSetChanged()
                    } else adapter.notifyItemRangeInserted(i, d)

                }
            } else {
                val viewPager = fragment.binding.shortsPlayerPager
                val adapter = viewPager.adapter
                // The adapter is created on the first non-empty list, starting empty so the update
                // below counts every item as inserted.
                if (adapter == null) {
                    val pagerAdapter = ShortsPagerAdapter(fragment).apply {
                        items = emptyList()
                    }
                    viewPager.adapter = pagerAdapter
                    viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
                    viewPager.setOffscreenPageLimit(2)

                    // The captured flag swallows the first onPageSelected callback, so
                    // fragment.onPageSelected runs only for later selections.
                    var registered = false
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)

                            if (!registered) {
                                registered = true
                                return
                            }

                            fragment.onPageSelected(position)
                        }
                    })
                }
                val adapter2 = fragment.binding.shortsPlayerPager.adapter
                if (adapter2 is ShortsPagerAdapter) {
                    val oldSize = adapter2.items.size
                    adapter2.items = value
                    val i = oldSize
                    val d = value.size - i
                    if (d <= 0) {
                        adapter2.notifyDataSetChanged()
                    } else adapter2.notifyItemRangeInserted(i, d)

                }

                // With no selected index, the jump to page 0 is posted so it runs after the pager
                // has taken the new items.
                if (fragment.viewModel.currentIndex.value == -1) {
                    fragment.binding.shortsPlayerPager.post {
                        fragment.binding.shortsPlayerPager.setCurrentItem(0, false)
                    }
                }
            }
        }
        19 -> run {
            value as EventItem
            // Playback resumes only for these two route types while the bottom menu is shorts;
            // every other case resets.
            when (fragment.currentTopRouteHolder.topRoute.value) {
                is ShortsType3, is ShortsTopRouteB -> {
                    if (fragment.isBottomMenuShorts()) {
                        fragment.resumePlayback()
                    } else {
                        fragment.resetPlayback()
                    }
                }
                else -> {
                    fragment.resetPlayback()
                }
            }
        }
        20 -> run {
            val threadId = value as String
            (fragment.player as TvingExoPlayer).setId(threadId)
        }
        21 -> run {
            val target = value as ShortDramaShareTarget
            fragment.viewModel.shareVideo(target)
        }

        22 -> run {
            val event = value as ShortsPlayerEvent
            TvingLog.d("ShortsPlayer", "onClickEvent $event")
            fragment.viewModel.showCoachIfNeeded()
            // ParentContents and AdMore both open their URL through shareLink, while ShareContent2
            // goes through the system chooser.
            if (event is ParentContents) {
                fragment.shareLink(event.url)
            } else if (event is AdMore) {
                fragment.shareLink(event.url)
            } else if (event is ShareContent2) {
                val context = fragment.requireContext()
                val text = event.url
                val title = event.title
                // A plain-text ACTION_SEND intent, wrapped in a chooser titled with the event's
                // title.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(shareIntent, title))
            } else if (event is CommentsClick) {
                if (event.enabled) {
                    fragment.viewModel.setCommentsVisibility(true)
                } else {
                    fragment.viewModel.setCommentsVisibility(false)
                }
            } else if (event is PlayPauseClick) {
                fragment.viewModel.cancelHideJob()
                fragment.viewModel.setQualityVisibility(false)
                // The mirroring check runs before play or pause, so a restricted state shows the
                // dialog instead of changing playback.
                if (fragment.isMirroringRestricted()) {
                    fragment.showMirroringDialog()
                    return@run
                }
                // Enabled playback goes through refreshCastRoute rather than starting the player
                // here.
                if (event.enabled) {
                    fragment.refreshCastRoute()
                } else {
                    fragment.pausePlayer(true)
                }
            } else if (event is NextPageEvent) {
                // No upper bound is checked here, unlike NextItemEvent below.
                fragment.binding.shortsPlayerPager.setCurrentItem(fragment.binding.shortsPlayerPager.currentItem + 1, true)
            } else if (event is SwipeNextEvent) {
                fragment.binding.shortsPlayerPager.setCurrentItem(fragment.binding.shortsPlayerPager.currentItem + 1, true)
            } else if (event is NavigateEvent) {
                val navigator = fragment.shortsNavigator
                val screenStateProvider = fragment.screenStateProvider
                // The confirm and cancel actions are passed to the verification dialog, which
                // decides when to run them.
                val onConfirm = FragmentActionLambda(fragment, 4)
                val onCancel = StaticActionLambda(17)
                navigator.showVerificationDialog(fragment, screenStateProvider, onConfirm, onCancel)
            } else if (event is BackClick) {
                PlayerLifecycleHelper.navigateBackOrClose(fragment)
            } else if (event is Ad) {
                val button = event.button
                fragment.shareLink(button.url)
                // Each event URL of the button is passed to requestAd after the button's own link
                // is opened.
                button.eventUrls?.forEach {
                    fragment.viewModel.requestAd(it)
                }
            } else if (event is RefreshAction) {
                fragment.reloadPages()
            } else if (event is Category2) {
                fragment.viewModel.cancelHideJob()
                fragment.viewModel.setQualityVisibility(false)
                val item = fragment.viewModel.pendingActions.value.firstOrNull { category ->
                    category.name == event.category
                }
                // Choosing the already-selected category does nothing. Otherwise paging is reset
                // before the playlist is selected and its URL is reloaded, and logging comes last.
                if (item != null && item.name != fragment.viewModel.selectedPlaylistId.value?.name) {
                    fragment.viewModel.resetPaging()
                    fragment.viewModel.selectPlaylist(item)
                    fragment.reloadPages(item.apiUrl)
                    fragment.viewModel.logCategorySelected(item)
                }
            } else if (event is PlayFilterContent) {
                fragment.refreshCastRoute()
            } else if (event is ShortsPlayerEvent.Like) {
                val action = getAuthGateAction(fragment.viewModel.authGate.value, FeatureFlag.LIKE)
                // Empty params means the auth gate needs no action, so the like is toggled
                // directly.
                if (action.params.isEmpty()) {
                    fragment.viewModel.toggleLike(event.mediaCode, event.isLiked)
                } else {
                    // The title is null when the liked item is not among the visible items.
                    val title = fragment.viewModel.visibleItems.value.firstOrNull { contentInfo -> contentInfo.mediaInfo.mediaCode == event.mediaCode }?.subTitle
                    val authGateAction = action.withEntryEvent(
                        "player",
                        event.mediaCode,
                        title,
                        "shorts"
                    )

                    fragment.mediaSessionHolder.showAuthGate(fragment.requireActivity().supportFragmentManager, authGateAction, false)

                }
            } else if (event is Resize) {
                fragment.viewModel.setResizeMode(event.resizeMode)
            } else if (event == NextItemEvent) {
                val adapter = fragment.binding.shortsPlayerPager.adapter
                val currentItem = fragment.binding.shortsPlayerPager.currentItem
                val count = adapter?.itemCount ?: 0
                val targetIndex = currentItem + 1
                // Example: with 5 items and current index 4, the target is clamped to 4, equals
                // the current index, and the pager does not move.
                val target = (count - 1).let { if (targetIndex <= it) targetIndex else it }
                if (count > 0 && target != currentItem) {
                    fragment.binding.shortsPlayerPager.setCurrentItem(target, true)
                }
            } else if (event == PrevItemEvent) {
                val targetIndex2 = fragment.binding.shortsPlayerPager.currentItem - 1
                // Example: at index 0 the target is clamped to 0, so the pager stays on the first
                // page.
                val target = max(targetIndex2, 0)
                fragment.binding.shortsPlayerPager.setCurrentItem(target, true)
            }
        }
        else -> run {
            // Every kind not matched above lands here and must emit a Prepared value.
            val event = value as Prepared
            TvingLog.d("ShortsPlayer", "registerOnPlayerEvent $event")
            when (event) {
                ShortDramaReadyState -> {
                    fragment.refreshCastRoute()
                }
                is PlayerUiState -> {
                    val playing = event.playing

                    // The playing flag is passed through unchanged as pausePlayer's argument.
                    fragment.pausePlayer(playing)
                }
                is ShortDramaSeekState -> {
                    (fragment.player as TvingExoPlayer).seekTo2(event.position)
                }
                is ShortDramaIdleState -> {
                    fragment.updateRoute(ShortsPlayTag.SHORTS_PLAY)
                }
                is ShortDramaPlayItemState -> {
                    fragment.player.setPlaybackOptions(playWhenStarted = null, enableRepeatMode = null)
                }
                is PrepareState -> {
                    val mediaInfo = event.mediaInfo

                    fragment.onRouteChanged(mediaInfo.mediaCode)

                    // A null or blank content URL stops the player and clears refreshing instead
                    // of preparing.
                    if (!mediaInfo.contentUrl.isNullOrBlank()) {
                        fragment.viewModel.setRefreshing(true)
                        (fragment.player as TvingExoPlayer).setId2(event.position.toString())

                        // Playback starts only if the event asks for it, no coach screen is shown,
                        // mirroring is not restricted, and the bottom menu is shorts.
                        val isFg = event.playWhenStarted && !fragment.viewModel.isCoachScreenVisible.value && !fragment.isMirroringRestricted() && fragment.isBottomMenuShorts()
                        fragment.pendingRouteFlag = isFg

                        val item = fragment.viewModel.visibleItems.value.find {
                            it.mediaInfo.mediaCode == mediaInfo.mediaCode
                        }
                        // Seeking is allowed unless the matching visible item's seek bar is
                        // Hidden; an item not found counts as seekable.
                        val seekable = if (item != null) item.seekBarStatus != ShortsMarkerState.Hidden else true
                        fragment.player.prepare(mediaInfo, seekable)

                        // Repeat mode is switched off for chain items and on otherwise.
                        fragment.player.setPlaybackOptions(playWhenStarted = isFg, enableRepeatMode = !event.isChainItem)

                        if (fragment.isMirroringRestricted()) {
                            fragment.showMirroringDialog()
                        }
                    } else {
                        fragment.player.pauseOrStop()
                        fragment.viewModel.setRefreshing(false)
                    }
                }
                is ShortDramaBufferingState -> {
                    fragment.onRouteChanged(null)
                    fragment.player.pauseOrStop()
                }
                is ChangeViewEvent -> {
                    val mediaInfo = event.mediaInfo
                    fragment.playerViewManager.setVideoView(event.view)

                    // The same media only counts as already playing while the player is not ENDED,
                    // so an ended item is prepared again.
                    val isSame = mediaInfo?.mediaCode == fragment.player.mediaInfoState.value?.mediaCode &&
                        fragment.player.playerStateRef.value != PlayerState.ENDED
                    if (mediaInfo != null && !isSame) {
                        // Without an explicit value, playWhenStarted is true when the current
                        // playlist item's media code is not in history.
                        fragment.viewModel.onPlaybackChanged(
                            PrepareState(
                                mediaInfo = mediaInfo,
                                playerView = event.view,
                                subtitleView = null,
                                position = fragment.viewModel.currentIndex.value,
                                playWhenStarted = event.playWhenStarted ?: !fragment.viewModel.history.value.contains<Any?>(fragment.viewModel.playlistItems.value.getOrNull(fragment.viewModel.currentIndex.value)?.mediaInfo?.mediaCode),
                                initialPosition = null,
                                usePreload = event.isChainItem
                            )
                        )
                    }
                }
            }
        }
    }

}

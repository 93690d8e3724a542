/*
 * Extension functions on EpisodeDownloadViewModel that turn player actions into state updates,
 * analytics logs, one-shot effects and background work. handle first keeps references to the view
 * model's state holders, then branches on the action type. A branch may update the selection or
 * download state, send an effect through eventChannel, log through logger, or launch a coroutine
 * on viewModelScope for longer work such as filtering, loading, wishing or paging. Initialize and
 * load-with-type actions go through their own functions, and handle ignores them. The two paging
 * branches use request flags so that only one request of each kind is started at a time.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * Called outside handle, which ignores InitializeAction. It only resets download state for the
 * action's episode code.
 */
suspend fun EpisodeDownloadViewModel.handleInitialize(action: InitializeAction) {
    resetDownloadState(action.episodeCode)
}

/**
 * Also called outside handle. It passes the episode, content and album codes on to
 * updateEpisodeSelection.
 */
suspend fun EpisodeDownloadViewModel.handleLoadEpisodeWithType(action: LoadEpisodeWithTypeAction) {
    updateEpisodeSelection(action.episodeCode, action.contentId, action.albumCode)
}

/**
 * A return inside any branch exits the whole function. Nothing follows the when, so no later step
 * is skipped. Branches that launch on viewModelScope return before their work finishes.
 */
suspend fun EpisodeDownloadViewModel.handle(action: PlayerAction) {

    // ── Local 참조 ──
    val currentAuthGate = authGateState
    // These locals hold the state holders themselves, not their values. Each branch still reads
    // .value at the moment it runs.
    val currentPlayerInfo = contentInfoState
    val effectChannel = eventChannel
    val loggerRef = logger
    val downloadData = downloadState
    when (action) {

        // 별도 코루틴(handleInitialize / handleLoadEpisodeWithType)에서 처리
        is InitializeAction,
        is LoadEpisodeWithTypeAction -> Unit

        is DownloadEpisode -> startDownload(action.episodeCode, action.contentType)

        is LoadMoreRequest -> {
            // A page is requested only while the loaded episode list reports more pages. In any
            // other state the request is dropped.
            val currentState = downloadData.value
            if (currentState is ContentLoaded && currentState.episodesState.hasNext) {
                loadEpisodes(action.categoryKey, action.contentId, action.pageNo, false)
            }
        }

        is ChangeSelectionAction -> {
            val currentContent = (downloadData.value as? ContentLoaded)?.contentInfo
                ?: return
            val contentCode = currentContent.contentCode ?: return

            // 같은 항목을 다시 선택하면 선택 해제
            val currentEpisodeCode = currentPlayerInfo.value
            // Choosing the current code again clears the selection. With current "A": option "A"
            // gives null, and option "B" gives "B".
            val newEpisodeCode = if (currentEpisodeCode == action.option) null else action.option
            // The selection is stored before logging and filtering. currentEpisodeCode keeps the
            // previous value for the log and for applyFilter.
            currentPlayerInfo.update { newEpisodeCode }

            // ── Analytics 로깅 ──
            val analyticsContent = AnalyticsContent(type = "VOD", contentCode = contentCode, playUrl = currentContent.playUrl)
            // With old null and new "B" this is SELECT. With old "A" and new "B" it is CHANGE.
            // With any old value and new null it is CLEAR.
            val selectionAction = when {
                newEpisodeCode == null -> SelectionAction.CLEAR
                currentEpisodeCode == null -> SelectionAction.SELECT
                else -> SelectionAction.CHANGE
            }
            loggerRef.log(SelectionChangedEvent(category = EventCategory.FILTER, page = ContentDetailPage.CONTENT_DETAIL, analyticsContent = analyticsContent, action = selectionAction,
                    newSelectionId = toLogValue(newEpisodeCode),
                    prevSelectionId = toLogValue(currentEpisodeCode)))

            // applyFilter gets both the new and the previous code and runs in its own coroutine,
            // so handle returns before filtering completes.
            viewModelScope.launch {
                applyFilter(contentCode, newEpisodeCode, currentEpisodeCode)
            }
        }

        is OpenDetailAction -> {
            val currentContent = (downloadData.value as? ContentLoaded)?.contentInfo
                ?: return
            val contentCode = currentContent.contentCode ?: return

            // ── Analytics 로깅 ──
            val analyticsContent = AnalyticsContent(type = "VOD", contentCode = contentCode, playUrl = currentContent.playUrl)
            // This logs an OPEN event with no new id and the current selection as the previous id.
            // No state changes.
            loggerRef.log(SelectionChangedEvent(category = EventCategory.FILTER, page = ContentDetailPage.CONTENT_DETAIL, analyticsContent = analyticsContent, action = SelectionAction.OPEN,
                newSelectionId = null, prevSelectionId = toLogValue(currentPlayerInfo.value)))
        }

        is ShowDetailAction -> {
            val currentContent = (downloadData.value as? ContentLoaded)?.contentInfo
                ?: return
            val contentCode = currentContent.contentCode ?: return

            // ── Analytics 로깅 ──
            val analyticsContent = AnalyticsContent(type = "VOD", contentCode = contentCode, playUrl = currentContent.playUrl)
            // The toggle is reported as on when a selection exists and as off when the selection
            // is null.
            val targetState = (currentPlayerInfo.value != null)
            loggerRef.log(TrackToggleEvent(category = EventCategory.FILTER, page = ContentDetailPage.CONTENT_DETAIL, analyticsContent = analyticsContent,
                switchOn = targetState, isGroup = true, extraParam = null))
        }

        is ClearSelectionAction -> {
            // This overwrites the selection with the action's code, null included, without logging
            // or filtering.
            currentPlayerInfo.update { action.newEpisodeCode }
        }

        is ChangeEpisodeAction -> {
            val targetEpisodeCode = action.episodeCode
            TvingLog.d("handleChangeEpisode: episodeCode=${targetEpisodeCode}")

            (downloadData.value as? ContentLoaded)?.let { state ->
                val info = state.contentInfo
                // The click is logged only when content is loaded, but the reload below runs in
                // every state.
                loggerRef.log(EpisodeClickEvent(AnalyticsContent(
                    type = contentTypeOf(targetEpisodeCode),
                    contentName = info.contentName,
                    contentTypes = info.contentTypes,
                    contentCode = info.contentCode,
                    playUrl = info.playUrl,
                    episodeCode = targetEpisodeCode,
                    watchUrl = info.watchUrl,
                    ssUrl = info.ssUrl
                )))
            }

            // The previous job is cancelled first, so after rapid episode changes only the latest
            // episode's player load keeps running. The episode-info job follows the same rule on
            // its own.
            loadPlayerJob?.cancel()
            loadPlayerJob = viewModelScope.launch {
                loadPlayerInfo(targetEpisodeCode)
            }
            loadEpisodeInfoJob?.cancel()
            loadEpisodeInfoJob = viewModelScope.launch {
                loadEpisodeInfo(targetEpisodeCode)
            }

            // The effect is sent right after both launches, without waiting for either load to
            // finish.
            effectChannel.send(LoadPlayerInfoEffect(targetEpisodeCode))
        }

        is ToggleContinuePlayAction -> {
            val enabled = action.enabled
            TvingLog.d("handleToggleContinuePlay: enabled=$enabled")
            loggerRef.log(ShowContinuePlayEvent(enabled = enabled))
            // The tracker and the log change even when content is not loaded. Only the state copy
            // and the toast depend on ContentLoaded.
            continuePlayTracker.setEnabled(enabled)
            val currentState = downloadData.value
            if (currentState is ContentLoaded) {
                // Copies the lambda argument rather than the snapshot read above, so a change made
                // between the read and this update is kept.
                downloadData.update {
                    (it as? ContentLoaded)?.copy(episodesState = it.episodesState.copy(isContinuePlay = enabled)) ?: it
                }
                effectChannel.send(ShowToastEffect(
                    if (enabled) R.string.vodplayerepisodes_continuepplay else R.string.vodplayerepisodes_stopplay
                ))
            }
        }

        is CheckPlaylistAction -> {
            val currentState = downloadData.value
            // The playlist needs more than one episode, so a one-episode list shows nothing.
            if (currentState is ContentLoaded && currentState.episodesState.episodes.size > 1) {
                effectChannel.send(ShowPlaylistEffect)
            }
        }

        is DownloadTaskAction -> {
            downloadTask(action.episodeCode)
        }

        is ToggleWishAction -> {
            val currentState = downloadData.value as? ContentLoaded ?: return
            val contentCode = currentState.contentInfo.contentCode ?: return
            // This asks the current auth gate what WISH needs. An empty requirement list skips the
            // gate.
            val authAction = currentAuthGate.value
                .getAction(AuthGateFeature.WISH)
            // 인증 절차가 필요 없으면 바로 찜 처리
            if (authAction.requirements.isEmpty()) {
                viewModelScope.launch {
                    toggleWish(currentState, contentCode)
                }
            } else {
                viewModelScope.launch {
                    handleWishAuthGate(authAction)
                }
            }
        }

        is ShowEpisodeAction -> {
            val currentState = downloadData.value
            if (currentState is ContentLoaded) {
                effectChannel.send(ShowEpisodeEffect(currentState.contentInfo.episodeCode))
            }
        }

        is FanTalkClickAction -> {
            val currentState = downloadData.value
            if (currentState is ContentLoaded) {
                val info = currentState.contentInfo
                // A blank URL becomes null, so nothing is stored, logged or sent.
                val fanTalkUrl = fanTalkUrlState.value.takeUnless { it.isBlank() }
                if (fanTalkUrl != null) {
                    // Two tracking query parameters are appended to the stored URL before it is
                    // opened.
                    val url = Uri.parse(fanTalkUrl).buildUpon()
                        .appendQueryParameter("entry", "fantalk_button_contents_detail")
                        .appendQueryParameter("source_page_type", "CONTENTS_DETAIL")
                        .build().toString()
                    // If storing the clicked flag fails, the failure is swallowed so the log and
                    // the open effect still go out.
                    runCatching {
                        fanTalkStore.preferences.store.put("FAN_TALK_CLICKED", true)
                    }
                    loggerRef.log(FanTalkClickEvent(AnalyticsContent(contentCode = info.contentCode, playUrl = info.playUrl)))
                    effectChannel.send(OpenFanTalkEffect(url))
                }
            }
        }

        is EpisodeTypeAction -> {
            // No effect is sent when content is not loaded or has no episode type.
            val epsdType = (downloadData.value as? ContentLoaded)?.contentInfo?.epsdType
            if (epsdType != null) {
                effectChannel.send(EpisodeTypeEffect(epsdType))
            }
        }

        is PlayContentsAction -> {
            // Unlike wish, play always goes through handlePlayAuthGate, whatever the requirements
            // are.
            val authAction = currentAuthGate.value
                .getAction(AuthGateFeature.PLAY_CONTENTS_CTA)
            viewModelScope.launch {
                handlePlayAuthGate(authAction)
            }
        }

        is LoadPageAction -> effectChannel.send(LoadPageEffect(action.contentId, action.targetType))
        is LoadSeasonAction -> effectChannel.send(LoadSeasonEffect(action.newSeriesCode, action.newYearMonth, action.season))

        is ReportAction -> {
            val currentContent = (downloadData.value as? ContentLoaded)?.contentInfo
                ?: return

            // Both outcomes of the factory result are handled: a built event is logged, and an
            // error goes to TvingLog.e.
            reportEventFactory.create(
                name = currentContent.contentName,
                contentType = currentContent.contentTypes,
                contentCode = currentContent.contentCode,
                episodeCode = currentContent.episodeCode,
                epsdType = currentContent.epsdType,
                playUrl = currentContent.playUrl,
                watchUrl = currentContent.watchUrl,
                ssUrl = currentContent.ssUrl
            )
                .onSuccess { loggerRef.log(it) }
                .onFailure { TvingLog.e(it) }
        }
        is ReportWithTypeAction -> {
            val content = (downloadData.value as? ContentLoaded)?.contentInfo ?: return
            // Same as ReportAction, plus the action's play type and report kind.
            reportWithTypeFactory.create(
                playType = action.playType,
                reportType = action.reportKind,
                name = content.contentName,
                contentType = content.contentTypes,
                contentCode = content.contentCode,
                episodeCode = content.episodeCode,
                epsdType = content.epsdType,
                playUrl = content.playUrl,
                watchUrl = content.watchUrl,
                ssUrl = content.ssUrl
            )
                .onSuccess { loggerRef.log(it) }
                .onFailure { TvingLog.e(it) }
        }

        is ResetAction -> {
            // This records a VOD page visit and hides the adult-certify flag. The download state
            // is left as it is.
            pageVisitRecorder.record(PlayerPage.VOD)
            showAdultCertify.value = false
        }

        is SelectTabAction -> {
            val tab = action.tab
            val currentState = downloadData.value
            if (currentState is ContentLoaded) {
                // Copies the lambda argument like the continue-play update, so concurrent changes
                // are kept.
                downloadData.update {
                    (it as? ContentLoaded)?.copy(selectedTab = tab) ?: it
                }
                TvingLog.d("handleSelectTab: tab=$tab")
                // The when has no else, so it compiles only while it covers every ContentDetailTab
                // value.
                val event = when (tab) {
                    ContentDetailTab.EPISODES -> TabEvent
                    ContentDetailTab.RECOMMEND -> RecommendTab
                    ContentDetailTab.CHARACTERS -> TabEventThree
                    ContentDetailTab.MY -> TabEventFour
                }
                loggerRef.log(event)
            }
        }

        is PagingAction -> {
            // The request is dropped while an earlier one is still marked as running.
            if (isPagingRequested) return
            val contentCode = pagingContentCode ?: return
            val nextUrl = pagingNextUrl
            if (nextUrl.isNullOrBlank()) return

            // Each parameter is parsed in its own try, so a parse failure becomes null. For a next
            // URL with the query pagingCode=X&pageNo=3&pageSize=20, this yields X, 3 and 20. A
            // missing pagingCode still goes ahead as null, while a missing or non-numeric pageNo
            // or pageSize returns.
            val pagingCode = try {
                Uri.parse(nextUrl).getQueryParameter("pagingCode")
            } catch (e: Exception) {
                null
            }
            val pageNo = try {
                Uri.parse(nextUrl).getQueryParameter("pageNo")?.toIntOrNull()
            } catch (e: Exception) {
                null
            } ?: return
            val pageSize = try {
                Uri.parse(nextUrl).getQueryParameter("pageSize")?.toIntOrNull()
            } catch (e: Exception) {
                null
            } ?: return

            // The flag is set before launching, so a repeated PagingAction in the meantime returns
            // early.
            isPagingRequested = true
            viewModelScope.launch {
                paging(pagingCode, contentCode, pageNo, pageSize)
            }
        }

        is PagingWithTypeAction -> {
            // Same guard with its own flag, so typed and untyped paging can run at the same time.
            if (isTypedPagingRequested) return
            val contentCode = pagingContentCode ?: return
            val nextUrl = typedPagingNextUrl
            if (nextUrl.isNullOrBlank()) return

            // No pagingCode is read here. Only page number and size are required, and they go to
            // the three-argument paging call.
            val pageNo = try {
                Uri.parse(nextUrl).getQueryParameter("pageNo")?.toIntOrNull()
            } catch (e: Exception) {
                null
            } ?: return
            val pageSize = try {
                Uri.parse(nextUrl).getQueryParameter("pageSize")?.toIntOrNull()
            } catch (e: Exception) {
                null
            } ?: return

            isTypedPagingRequested = true
            viewModelScope.launch {
                paging(contentCode, pageNo, pageSize)
            }
        }
    }
}

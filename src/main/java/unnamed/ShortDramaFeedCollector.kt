/*
 * Collects emitted values and routes each one by kind to a handler that casts the shared slots
 * first, second and third to its own types. The constructor that sets kind must therefore pass
 * matching objects in matching order. Handlers cover result callbacks, download events, cast
 * refreshes, page changes, tab selection, map pruning and, through applyFeed, merging a short
 * drama feed into its view model.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import android.net.Uri
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import kotlin.coroutines.CoroutineContext

// Flow collector shared by several call sites; [kind] selects what each emitted value does.
class ShortDramaFeedCollector(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val kind: Int,
) : is4<Any?> {

  /**
   * Builds kind 12, with the context in first, gye.b of it in second and a dnf around the
   * downstream in third; emit sends these to t51.L in its fallback branch.
   */
  constructor(downstream: is4<Any?>, emitContext: CoroutineContext) :
    this(emitContext, gye.b(emitContext), dnf(downstream, null, 4), 12)

  /**
   * Builds kind 6; the slot order differs from the parameter order, since pageState goes to second
   * and state to third.
   */
  constructor(viewModel: PlayerPageViewModel, state: r59, pageState: m3e) :
    this(viewModel, pageState, state, 6)

  suspend fun applyFeed(result: ResourceResult) {
    val forward = third as Boolean?
    val viewModel = second as ShortDramaViewModel
    val loadModeFlow = viewModel.loadMode
    when (result) {
      is ResourceLoading -> return
      is ResourceSuccess -> {
        val feed = result.data as ShortDramaFeed
        val code = Uri.parse(first as String).getQueryParameter("code")
        // Picks the episode whose code equals the URI's code query parameter; if none matches,
        // v12.M chooses from the list instead.
        val selectedEpisode = feed.episodes.firstOrNull { it.code == code } ?: v12.M(feed.episodes)
        // Gates the mapper cannot convert become a default AuthGate, and l78.j combines the result
        // with the gates already held.
        val authGates = feed.authGates?.mapValues { entry ->
          viewModel.authGateMapper.toAuthGate(entry.value) ?: AuthGate()
        } ?: l78.d()
        val authGateByCode = l78.j(viewModel.authGateByCode, authGates)
        viewModel.authGateByCode = authGateByCode
        TvingLog.d("ShortDramaPlayer", "ShortDrama AuthGate authGateByCode=$authGateByCode")
        val nextCursor = feed.nextCursor
        val previousCursor = feed.previousCursor
        // A null direction sets both cursors; true sets only the next cursor and false only the
        // previous one.
        if (forward == true || forward == null) {
          viewModel.nextCursor = nextCursor
        }
        if (forward == false || forward == null) {
          viewModel.previousCursor = previousCursor
        }
        viewModel.details = feed.details
        viewModel.overview = feed.overview
        loadModeFlow.emit(feed.loadMode)
        viewModel.totalCount.emit(feed.totalCount)

        // Widens the known episode range according to the current load mode.
        val currentNumber = selectedEpisode?.episodeNumber ?: 0
        val episodeRange = viewModel.episodeRange
        when (loadModeFlow.value) {
          FullLoadMode -> {
            // Full mode sets the range only while count is -1: current episode 3 with totalCount
            // 40 gives EpisodeRange(3, 40), and later feeds leave it alone.
            if (episodeRange.value.count == -1) {
              episodeRange.value = EpisodeRange(currentNumber, feed.totalCount)
            }
          }
          PagedLoadMode -> {
            val highestNumber = feed.episodes.maxOfOrNull { it.episodeNumber }
            // Paged mode grows the range only past its top: with count 10 and a highest number of
            // 12, 12 > 9 gives EpisodeRange(current, 13); a later page topping at 12 changes
            // nothing.
            if (highestNumber != null && highestNumber > episodeRange.value.count - 1) {
              episodeRange.value = EpisodeRange(currentNumber, highestNumber + 1)
            }
          }
        }

        ShortDramaViewModel.applyEpisodes(viewModel, feed.episodes, forward)

        val progressFlow = viewModel.progressByMediaCode
        // Entries already tracked keep their state; only media codes not yet present are added as
        // IDLE at 0.0.
        val progress = l78.p(progressFlow.value)
        for (episode in feed.episodes) {
          val mediaCode = episode.media.code
          if (!progress.containsKey(mediaCode)) {
            progress[mediaCode] = EpisodeProgress(ProgressState.IDLE, 0.0f, episode.title, episode.episodeNumber)
          }
        }
        progressFlow.value = progress

        val likes = feed.episodes.map { episode ->
          val likeInfo = episode.likeInfo
          val liked = likeInfo?.isLiked == true
          EpisodeLike(episode.episodeNumber, likeInfo?.likeCount ?: 0, liked)
        }
        val likesFlow = viewModel.episodeLikes
        // New likes are combined with the existing list by x8d.g, and distinctBy keeps the first
        // entry per episode number.
        likesFlow.value = v12.w0(x8d.g(likesFlow.value, likes).distinctBy { it.episodeNumber })

        ShortDramaViewModel.selectEpisode(viewModel, selectedEpisode)
      }
      is ResourceError -> {
        val error = result.error
        TvingLog.d("ShortDramaPlayer", "fetch short drama error = $error")
        val errorState = viewModel.errorState
        val playerError = viewModel.errorMapper.toError(error)
        errorState.emit(if (playerError != null) KnownPlayerError(playerError) else UnknownPlayerError(error))
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    // Each branch casts the slots to its own types, so a slot holding the wrong type fails with
    // ClassCastException.
    when (kind) {
      0 -> {
        val transition: x5f = second as a6f
        (first as ucb).value = if (value as Boolean) {
          ((third as r59).value as (Any?, Any?) -> Boolean)
            .invoke(transition.a.o1(), (transition.d_2 as r3e).value)
        } else {
          false
        }
      }
      // Loading and other results are ignored; a success with no content or no contentId passes an
      // empty string.
      1 -> {
        val result = value as ResourceResult
        val onSuccess = second as (Any?) -> Unit
        val onError = third as (Throwable) -> Unit
        if (result is ResourceSuccess) {
          onSuccess((result.data as ContinuePlayResponse).content?.contentId ?: "")
        } else if (result is ResourceError) {
          onError(result.error)
        }
      }
      2 -> {
        val result = value as ResourceResult
        val onSuccess = second as (Any?) -> Unit
        val onError = third as (Throwable) -> Unit
        if (result is ResourceSuccess) {
          onSuccess(result.data)
        } else if (result is ResourceError) {
          onError(result.error)
        }
      }
      // Each event type goes to its own repository handler with the cached list; refresh events
      // call none, yet every event ends with the list converted and emitted downstream.
      3 -> {
        val event = value as DownloadEvent
        val repository = first as DownloadRepository
        val downstream = second as is4<Any?>
        val cachedItems = third as List<Nothing>
        val message = "onEventCollectedOnAllItems() called with: cachedItems = ${cachedItems.size}, event = $event"
        if (LogConfig.logger != null) {
          TvingLog.d("DownloadRepository", message, 3)
        }
        when (event) {
          is DownloadUpdatedEvent -> repository.onUpdated(cachedItems, event)
          is DownloadAddedEvent -> repository.onAdded(cachedItems, event)
          is DownloadClearedEvent -> DownloadRepository.onCleared(cachedItems)
          is DownloadRefreshEvent -> Unit
        }
        downstream.emit(repository.toItems(cachedItems))
      }
      4 -> {
        // The collected value is ignored; each emission forwards a fresh ph8.o0 result built from
        // second and third.
        val downstream = first as is4<Any?>
        downstream.emit(ph8.o0(second as h9c, true, third as byg))
      }
      5 -> {
        val result = value as ResourceResult
        val contentCode = second as String
        val manager = first as GoogleCastManager
        val currentCode = manager.playerController?.mediaInfo?.value?.contentCode
        // A response is dropped when the cast player now shows other content or none, so a late
        // reply never replaces newer media.
        if (currentCode != contentCode) {
          LogHelper.debug("castWithRefreshedMediaInfo() stale response skipped: ", contentCode)
        } else {
          if (result is ResourceSuccess) {
            LogHelper.debug(">> castWithRefreshedMediaInfo() refreshed: ", contentCode)
            manager.castMedia(result.data as CastMediaInfo)
          } else if (result is ResourceError) {
            LogUtils.warn(
              "castWithRefreshedMediaInfo() refresh failed, fallback to cached: ",
              result.error.message,
              0,
              2,
              null,
            )
            // On failure the cached info in third is cast instead; a loading result casts nothing.
            manager.castMedia(third as CastMediaInfo)
          }
        }
      }
      6 -> {
        val viewModel = first as PlayerPageViewModel
        val page = (value as Number).toInt()
        val pageState = second as m3e
        // applyState runs only when the flag in third is false, the view model is ready and the
        // page really changed; the page is recorded in pageState either way.
        if (!((third as r59).value as Boolean) && viewModel.isReady.value && pageState.h() != page) {
          PlayerController.applyState(viewModel, null, null, null, true, null, 47)
        }
        pageState.i(page)
      }
      7 -> {
        val event = value as ScreenEvent
        val dispatcher = first as ScreenActionDispatcher
        when (event) {
          is OpenScreenEvent -> {
            dispatcher.dispatch(OpenScreenAction(event.route, event.args))
            CoroutineLauncher.launch(second as po2, null, null, se7(third as ScreenViewModel, null, 8), 3)
          }
          is ShowMessageEvent -> dispatcher.dispatch(ShowMessageAction(event.message))
          is ShowErrorEvent -> dispatcher.dispatch(ShowErrorAction(event.error))
          is NoOpEvent -> Unit
        }
      }
      8 -> {
        val target = cw(((first as x5f).d_2 as r3e).value as rjc)
        val visibleList = second as y3e
        for (entry in v12.r0(visibleList.c) as List<cw>) {
          if (entry != target) {
            visibleList.remove(entry)
          }
        }
        // Drops every map entry whose key is not the current target, walking the control bytes group by group.
        val map: sz9 = third as v49
        val metadata = map.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
          var group = 0
          while (true) {
            var word = metadata[group]
            // A group is skipped only when each of its bytes has the top bit set and the lowest
            // bit clear, as 254 does; any other group is scanned slot by slot.
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
              // With lastGroup 2, group 0 gives (-2).inv() ushr 31 = 0, so 8 slots, while group 2
              // gives 1, so 7, and the loop then stops.
              val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
              for (slot in 0 until slotCount) {
                if ((word and 0xffL) < 128L) {
                  val index = (group shl 3) + slot
                  if (map.b[index] != target) {
                    map.e--
                    val controls = map.a
                    val capacity = map.d
                    val controlIndex = index shr 3
                    // Index 10 lands in control word 1 at shift 16; that byte becomes 254, and the
                    // next line copies the word to a second position derived from capacity.
                    val shift = (index and 7) shl 3
                    controls[controlIndex] = (controls[controlIndex] and (255L shl shift).inv()) or (254L shl shift)
                    controls[(((index - 7) and capacity) + (capacity and 7)) shr 3] = controls[controlIndex]
                    map.b[index] = null
                  }
                }
                word = word shr 8
              }
              if (slotCount != 8) {
                break
              }
            }
            if (group == lastGroup) {
              break
            }
            group++
          }
        }
      }
      9 -> {
        val page = (value as Number).toInt()
        val pageState = third as m3e
        val viewModel = second as ShortFormViewModel
        // Same page gating as kind 6, but the launch needs PlayingState and swiping enabled; the
        // page is recorded regardless.
        if ((first as PlayerUiHolder).playerState.value is PlayingState &&
          viewModel.isSwipeEnabled.value &&
          pageState.h() != page
        ) {
          CoroutineLauncher.launch(viewModel.viewModelScope, null, null, r78(viewModel, null, 25), 3)
        }
        pageState.i(page)
      }
      10 -> applyFeed(value as ResourceResult)
      11 -> {
        val viewModel = first as TabListViewModel
        val selectedKey = second as String
        val keys = (viewModel.uiState.value as TabListUiState).tabs.map { it.key }
        // A key absent from the tabs gives -1, which Math.max turns into 0, so the first tab is
        // used.
        val index = keys.indexOf(selectedKey)
        (third as s67).l(Math.max(0, index), 0)
      }
      else -> t51.L(first as CoroutineContext, value, second, third as dnf)
    }
  }
}

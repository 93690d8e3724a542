/*
 * Wraps one of several coroutine bodies as a single suspend function object, so each can be passed
 * where a block taking a CoroutineScope is expected. Each constructor fixes a variant number and
 * packs its arguments into the int and two untyped slots, and invoke casts them back and
 * dispatches. The bodies write queued events and signal uploads, refresh a Glance widget, scroll a
 * list so one item sits centred, collect playback snapshots, and apply an episode page change to a
 * view model.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Coroutine block that runs one of several bodies. [variant] picks the body;
// [v], [payload] and [source] hold the values that body works on.
class SuspendBlockRunner private constructor(
    private val variant: Int,
    private val v: Int,           // captured int (item index, position or widget id)
    private val payload: Any?,
    private val source: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(state: nb4) : this(0, 0, null, state)

    constructor(receiver: GlanceAppWidgetReceiver, context: Context, appWidgetId: Int) :
        this(1, appWidgetId, receiver, context)

    constructor(targetIndex: Int, listState: s67, contentList: PlaybackContent) :
        this(2, targetIndex, listState, contentList)

    constructor(viewModel: PlaybackViewModel, targetIndex: Int, callback: PlaybackCallback) :
        this(3, targetIndex, viewModel, callback)

    constructor(currentPosition: Int, viewModel: ShortDramaViewModel) :
        this(4, currentPosition, null, viewModel)

    /**
     * The casts rely on each slot holding the type that the matching constructor stored there, so
     * a variant number and its constructor must change together.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> runEventPipeline(source as nb4)
            1 -> runWidgetUpdate(payload as GlanceAppWidgetReceiver, source as Context, v)
            2 -> runEpisodeScroll(payload as s67, contentList = source as PlaybackContent, targetIndex = v)
            3 -> runPlayback(payload as PlaybackViewModel, targetIndex = v, callback = source as PlaybackCallback)
            else -> runViewModelState(source as ShortDramaViewModel, currentPosition = v)
        }
    }

    // Writes queued events to storage and decides after each message whether to signal an upload.
    private suspend fun runEventPipeline(state: nb4) {
        val counter = state.b
        val pipeline = state.a
        for (msg in state.g) {
            val isFlush = msg.a == gzg.FLUSH
            if (!isFlush) {
                val eventData = msg.b
                if (eventData != null) {
                    try {
                        state.e.g(eventData)
                    } catch (e: Exception) {
                        m17.y(e, pipeline.g(), "Error when writing event to pipeline")
                    }
                }
            }
            // When this flag is true, the message is only written and the upload count is left
            // untouched.
            if (pipeline.a.p == true) continue
            val sessionIndex = counter.incrementAndGet()
            // For example, 100 divided by 10 gives a threshold of 10, so messages 1 to 9 launch
            // the schedule block and the 10th signals an upload. A quotient of 0 becomes null,
            // falls back to 1, and makes every message upload.
            val interval = pipeline.a.b / state.k.get()
            val threshold = if (interval == 0) null else interval
            // Below the threshold and no flush request: launch the pipeline block instead of uploading.
            if (sessionIndex < (threshold ?: 1) && !isFlush) {
                state.f.launch(pipeline.f, block = PipelineScheduleBlock(state, null, 16))
                continue
            }
            // The counter is reset before signalling, so counting after an upload starts again
            // from 1.
            counter.set(0)
            state.h.m("#!upload")
        }
    }

    private suspend fun runWidgetUpdate(r: GlanceAppWidgetReceiver, c: Context, id: Int) {
        gx6.p(r.b(), c, id)
    }

    // Scrolls to the item after [targetIndex], then offsets it by half of the free viewport width.
    private suspend fun runEpisodeScroll(listState: s67, contentList: PlaybackContent, targetIndex: Int) {
        if (targetIndex < 0) return
        // The first scroll uses a zero offset. The code then waits for the first item size that
        // passes the filter before computing the centring offset.
        listState.l(targetIndex + 1, 0)
        val itemSize = snapshotFlow(ItemSizeReader(4, listState, contentList)).first(ItemSizeFilter(2, 1, null))
        // The upper 32 bits of the packed value are taken as the width. A width of 1000 and an
        // item of 400 give 300, and scrolling to -300 leaves 300 on each side.
        val offset = ((listState.j().g() shr 32).toInt() - itemSize) / 2
        listState.l(targetIndex + 1, -offset)
    }

    private suspend fun runPlayback(source: PlaybackViewModel, targetIndex: Int, callback: PlaybackCallback) {
        g60.s(snapshotFlow(PlaybackStateReader(source, targetIndex, 1)), PlaybackStateCollector(callback, null, 1))
    }

    private suspend fun runViewModelState(source: ShortDramaViewModel, currentPosition: Int) {
        val currentIndex = source.currentIndex
        val episodes = source.episodes
        // These two updates run before the early returns, so they happen even when the position is
        // invalid or unchanged.
        source.lastPageChangeTime.emit(System.currentTimeMillis())
        source.watchDuration.emit(0L)
        if (currentPosition == -1) return
        if (episodes.value.isEmpty()) return
        // Returning when the position is already current keeps repeated page events from
        // re-emitting titles, tracking or page loads.
        if (currentIndex.value == currentPosition) return
        currentIndex.emit(currentPosition)
        // The lookup matches the episode's index field, not its list position. If nothing matches,
        // currentIndex has already been updated but nothing else changes.
        val episode = episodes.value.firstOrNull { it.index == currentPosition } ?: return
        // An episode with no stored gate gets a default AuthGate.
        val travel = source.authGates[episode.id] ?: AuthGate()
        source.authGate.value = travel
        source.episodeTitle.emit(episode.title)
        source.episodeSubtitle.emit(episode.subtitle)
        source.episodeCaption.emit(episode.caption)
        source.isOverlayVisible.emit(false)
        source.currentProgramCode = episode.programCode
        source.currentEpisodeCode = episode.episodeCode
        if (source.isPlaybackActive.value) {
            source.resetPlayback()
        }
        // Only play and open actions are forwarded; idle and blocked actions leave the state as
        // set above.
        when (val action = source.resolveEpisodeAction(episode)) {
            is PlayEpisodeAction, is OpenEpisodeAction -> sendEvent(source.episodeActions, action)
            is IdleEpisodeAction, is BlockedEpisodeAction -> Unit
        }
        // Load more episodes when the position is within three items of either end of the list.
        if (currentPosition >= episodes.value.last().index - 3 && source.nextPageKey.isNotEmpty()) {
            source.loadMoreEpisodes(true, source.nextPageKey)
        }
        // For example, a first index of 10 makes positions up to 13 request the previous page. An
        // empty page key turns off loading in that direction.
        if (currentPosition <= episodes.value.first().index + 3 && source.previousPageKey.isNotEmpty()) {
            source.loadMoreEpisodes(false, source.previousPageKey)
        }
        source.onEpisodeChanged()
        val logger = source.logger
        val logParams = source.logParams()
        // The position is logged one-based, so position 0 is reported as 1.
        logger.tracker.track(
            ShortDramaLogEvent(
                ShortDramaLogType.EPISODE_VIEW,
                listOf(logParams.position + 1),
                listOf(logParams.programId),
                listOf(logParams.episodeId),
                logParams.programName,
                logParams.episodeName,
                toLogText(logParams.category),
                logParams.referrer,
            )
        )
    }
}

/*
 * Backs several unrelated roles with one object: a remote source for content detail, a media3
 * DataSource.Factory, an acquire/release counter, a first-download flag reader, an event emitter
 * and a Cast item state cache. Each constructor fills first and second with different objects, and
 * each public method reads them back through casts. A method therefore works only on an instance
 * built by a constructor that stored the types it expects; otherwise the cast throws. All fetch
 * methods cast first to ApiCallRunner and hand it a call object that captures this and the
 * arguments, returning whatever the runner produces.
 */
package unnamed

import androidx.media3.exoplayer.audio.AudioOffloadSupport
import androidx.media3.exoplayer.audio.DefaultAudioOffloadSupportProvider

import androidx.media3.common.C
import androidx.media3.common.MediaItem

import android.content.Context
import android.media.AudioFormat
import android.os.Build
import android.os.SystemClock
import android.util.SparseArray

import androidx.cardview.widget.CardView
import androidx.media3.common.Format

import com.google.android.gms.cast.MediaInfo
import com.google.common.collect.ImmutableList
import com.ralromex.core.data.remote.source.ContentDetailRemoteDataSource
import com.ralromex.core.data.remote.source.model.player.episodes.SeasonInfoResponse
import com.ralromex.logger.TvingLog

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.Pair
import kotlinx.coroutines.flow.asStateFlow
import kotlin.Unit
import androidx.media3.extractor.Extractor

// Shared holder: what the two fields contain depends on the constructor that built the instance.
class ContentRepositoryImpl :
    ContentDetailRemoteDataSource,
    androidx.media3.datasource.DataSource.Factory {
    /**
     * Holds, by constructor: an empty HashSet (kind 24), a MutableStateFlow of (index, event)
     * (other kinds), Dependencies, an application Context, a Function2, a CoroutineHelper or a
     * caller's value; it stays null after the no-arg and single-value constructors.
     */
    var first: Any? = null
    /**
     * Holds the read-only view of first's flow, a LazyFactory value, the upstream
     * DataSource.Factory, an empty ConcurrentHashMap, an AtomicBoolean or a caller's value; it is
     * null for kind 24, the context-only path and the no-arg constructor.
     */
    var second: Any? = null

    constructor(kind: Int) {
        // Kind 24 only creates the set; any other kind seeds the event flow that appendEvent
        // advances and exposes it through second as a StateFlow.
        when (kind) {
            24 -> first = HashSet<Any?>()
            else -> {
                // The index starts at Integer.MIN_VALUE with no event, so the first appendEvent
                // stores index MIN_VALUE + 1.
                val initialState = Pair(Integer.MIN_VALUE, null)
                val wrapped = AppComposeUtils.wrapNullable(initialState)
                first = wrapped
                second = wrapped.asStateFlow()
            }
        }
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(dependencies: Dependencies) {
        first = dependencies
        second = LazyFactory.create(DispatchLambda9(this, 10))
    }

    constructor(value: Any?) {
        // Only second is set; first stays null, so methods that cast first to a non-null type
        // throw on such an instance.
        second = value
    }

    constructor(context: Context?, kind: Int) {
        initApplicationContext(context, kind)
    }

    constructor(context: Context, state: androidx.media3.datasource.DataSource.Factory) {
        initWithState(context, state)
    }

    constructor(factory: Function2<Any?, Any?, Any?>) {
        first = factory
        second = ConcurrentHashMap<Any, Any>()
    }

    constructor(extensionLoader: CoroutineHelper) {
        first = extensionLoader
        // The flag starts false, so tryAcquire succeeds until the flag is set true.
        second = AtomicBoolean(false)
    }

    constructor()

    override suspend fun fetchDownloadableInfo(mediaCode: String, apiKey: String): DownloadableInfoResponse {
        // first must be the ApiCallRunner; the call object carries this plus the arguments for the
        // runner to execute.
        val runner = first as ApiCallRunner
        return runner.execute(DownloadableInfoCall(this, mediaCode, apiKey))
    }

    override suspend fun fetchEditionMovies(
        seasonCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String
    ): EditionMoviesResponse {
        val runner = first as ApiCallRunner
        // fetchSeasonInfo builds the same call class with the same arguments but 1 instead of 0
        // here; that last value is the only difference between the two requests.
        return runner.execute(ContentDetailFetchLambda(this, seasonCode, apiKey, screenCode, osCode, null, 0))
    }

    override suspend fun fetchEpisodeList(
        programCode: String,
        order: String,
        pageNo: Int,
        pageSize: Int,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String
    ): EpisodeListResponse {
        val runner = first as ApiCallRunner
        val call = ContentListFetchSuspend(
            this,
            programCode,
            order,
            pageNo,
            pageSize,
            apiKey,
            screenCode,
            osCode,
            teleCode,
            networkCode,
            null,
            0
        )
        return runner.execute(call)
    }

    override suspend fun fetchMovieCurations(
        curationSection: String,
        movieCode: String,
        moviesSize: Int,
        pageNo: Int,
        pageSize: Int,
        apiKey: String,
        screenCode: String,
        networkCode: String,
        osCode: String,
        teleCode: String
    ): CurationMoviesResponse {
        val runner = first as ApiCallRunner
        val call = ContentListFetchSuspend2(
            this,
            curationSection,
            movieCode,
            moviesSize,
            pageNo,
            pageSize,
            apiKey,
            screenCode,
            networkCode,
            osCode,
            teleCode,
            null
        )
        return runner.execute(call)
    }

    override suspend fun fetchMovieInfo(
        movieCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String
    ): MovieInfoResponse {
        val runner = first as ApiCallRunner
        // fetchVodInfo builds ContentInfoLoader the same way with the episode code and 1 as the
        // last argument instead of 0.
        val call = ContentInfoLoader(
            this,
            movieCode,
            apiKey,
            screenCode,
            osCode,
            teleCode,
            networkCode,
            null,
            0
        )
        return runner.execute(call)
    }

    override suspend fun fetchMovieListFilter(
        pageNo: Int,
        pageSize: Int,
        order: String,
        apiKey: String,
        screenCode: String,
        networkCode: String,
        osCode: String,
        teleCode: String
    ): FilteredMoviesResponse {
        val runner = first as ApiCallRunner
        val call = MovieListFilterSuspend(this, pageNo, pageSize, order, apiKey, screenCode, networkCode, osCode, teleCode, null)
        return runner.execute(call)
    }

    override suspend fun fetchSeasonInfo(
        seasonCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String
    ): SeasonInfoResponse {
        val runner = first as ApiCallRunner
        return runner.execute(ContentDetailFetchLambda(this, seasonCode, apiKey, screenCode, osCode, null, 1))
    }

    override suspend fun fetchSimilarMovies(
        contentId: String,
        pageSize: Int,
        apiKey: String,
        screenCode: String,
        osCode: String
    ): SimilarMoviesResponse {
        val runner = first as ApiCallRunner
        return runner.execute(SimilarMoviesSuspend(this, contentId, pageSize, apiKey, screenCode, osCode, null, 0))
    }

    override suspend fun fetchVodInfo(
        episodeCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String
    ): VodContentInfoResponse {
        val runner = first as ApiCallRunner
        return runner.execute(ContentInfoLoader(this, episodeCode, apiKey, screenCode, osCode, teleCode, networkCode, null, 1))
    }

    // media3's DefaultDataSource.Factory: a DefaultDataSource over the upstream factory's source.
    override fun createDataSource(): androidx.media3.datasource.DataSource {
        // first must hold a Context and second an upstream factory, as set by the context
        // constructor with kind 23 or the one taking a factory; each call creates a fresh upstream
        // source and a fresh DefaultDataSource around it.
        val factory = first as Context
        val y = (second as androidx.media3.datasource.DataSource.Factory).createDataSource()
        return androidx.media3.datasource.DefaultDataSource(factory, y)
    }

    fun tryAcquire(): Boolean {
        // The check and the increment run under the lock on this, the same lock unblock2 takes, so
        // a release cannot interleave between them. Example: flag false and counter 0 gives true
        // and counter 1; flag true returns false and leaves the counter unchanged.
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /** media3's own audio offload check (this was a copy of DefaultAudioOffloadSupportProvider's), for the context held in first. */
    fun resolveAudioOffload(audioAttributes: AudioAttributesHolder, format: Format): AudioOffloadSupport =
        DefaultAudioOffloadSupportProvider(first as Context?).getAudioOffloadSupport(format, audioAttributes)

    suspend fun requestContent(
        programCode: String?,
        partyCd: String?,
        episodeType: String?,
        shrnSqno: String?,
        sortType: String?
    ): Any? {
        val runner = first as ApiCallRunner
        // Builds SuspendRunnerCall with 2 as its last argument and returns the runner's untyped
        // result; null inputs are passed through unchanged.
        val call = SuspendRunnerCall(this, programCode, partyCd, episodeType, shrnSqno, sortType, null, 2)
        return runner.executeForResult<Any?>(call)
    }

    /**
     * Returns the current download quality only while PREF_FIRST_DOWNLOAD_START is true or missing
     * (default true), clearing it on the way. Example: the first call reads true, writes false and
     * returns the quality; the next call reads false and returns null.
     */
    fun consumeFirstDownloadFlag(): DownloadQuality? {
        val prefStore = first as PreferenceStore
        // Read errors become a Failure2 value instead of propagating; they are logged below and
        // the method carries on.
        val res: Any? = try {
            prefStore.getBoolean("PREF_FIRST_DOWNLOAD_START", true)
        } catch (t: Throwable) {
            Failure2(t)
        }
        Result2.exceptionOrNull(res)?.let { TvingLog.e(it.message) }

        // A failed read counts as the first download.
        if (!((if (res is Failure2) true else res) as Boolean)) return null

        // A failed write is only logged; the quality is still returned.
        val cleared: Any = try {
            prefStore.put("PREF_FIRST_DOWNLOAD_START", false)
            Unit
        } catch (t: Throwable) {
            Failure2(t)
        }
        Result2.exceptionOrNull(cleared)?.let { TvingLog.e(it.message) }

        // second must be the DownloadSettings; this returns its downloadQuality state's current
        // value.
        return (second as DownloadSettings).downloadQuality.value
    }

    fun appendEvent(event: Any) {
        val internalState = first as MutableStateFlow<Pair<Int, Any?>>
        val state = internalState.value
        val index = ((state as Pair<*, *>).first as Number).toInt()
        // Bumping the index makes each new pair differ from the current one, so the flow emits
        // even when the same event is appended twice in a row; after Integer.MAX_VALUE the index
        // wraps to MIN_VALUE.
        internalState.value = Pair(index + 1, event)
    }

    fun unblock2() {
        // Decrements before checking, so a call with the counter at 0 leaves it at -1 and then
        // throws; each true result from tryAcquire should be matched by one call here.
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() >= 0) return
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    fun updatePlaybackState(mediaItemIndex: Int, player: MediaItem, mediaStatus: MediaInfo?, contentId: String, fallbackDuration: Long) {
        // first must be a SparseArray of CastItemData keyed by media item index; an index with no
        // entry starts from CastItemData.EMPTY.
        val states = first as SparseArray<CastItemData>
        val currentState = states.get(mediaItemIndex, CastItemData.EMPTY)

        // The converted duration is in microseconds despite the name.
        var durationMs = if (mediaStatus != null && mediaStatus.streamDuration != MediaInfo.UNKNOWN_DURATION) {
            AudioFormats.msToUs(mediaStatus.streamDuration)
        } else {
            C.TIME_UNSET
        }
        // When the duration is unknown, the stored value is kept.
        if (durationMs == C.TIME_UNSET) {
            durationMs = currentState.durationUs
        }

        // Holds the value stored as isLive: with no status the stored isLive is kept, otherwise it
        // is true only for STREAM_TYPE_LIVE.
        val playWhenReady = if (mediaStatus == null) {
            currentState.isLive
        } else {
            mediaStatus.streamType == MediaInfo.STREAM_TYPE_LIVE
        }

        // A fallbackDuration of C.TIME_UNSET means none was given; the stored position is kept.
        val durationMsToUse = if (fallbackDuration != C.TIME_UNSET) {
            fallbackDuration
        } else {
            currentState.positionUs
        }

        // The stored object is replaced only when a field differs, so a call with a null status, a
        // TIME_UNSET fallback and the same contentId and item leaves the existing CastItemData
        // instance in place.
        states.put(
            mediaItemIndex,
            if (durationMs != currentState.durationUs || durationMsToUse != currentState.positionUs || playWhenReady != currentState.isLive
                || contentId != currentState.contentId || player != currentState.mediaItem
            ) {
                CastItemData(durationMs, durationMsToUse, playWhenReady, player, contentId)
            } else {
                currentState
            }
        )
    }

    private fun initApplicationContext(context: Context?, useApplicationContext: Int) {
        // Kind 23 stores the application context with a new DefaultHttpDataSource.Factory as
        // upstream; any other kind stores only the application context, or null when context is
        // null.
        when (useApplicationContext) {
            23 -> initWithState(context, androidx.media3.datasource.DefaultHttpDataSource.Factory())
            else -> first = context?.applicationContext
        }
    }

    private fun initWithState(context: Context?, mapWithDefault: androidx.media3.datasource.DataSource.Factory) {
        // Throws NullPointerException when context is null; keeps the application context rather
        // than the one passed in.
        first = context!!.applicationContext
        second = mapWithDefault
    }
}

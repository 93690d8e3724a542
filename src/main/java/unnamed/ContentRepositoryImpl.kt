package unnamed

import androidx.media3.exoplayer.audio.AudioOffloadSupport
import androidx.media3.exoplayer.audio.DefaultAudioOffloadSupportProvider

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
import kotlin.Unit
import androidx.media3.extractor.Extractor

// Shared holder: what the two fields contain depends on the constructor that built the instance.
class ContentRepositoryImpl :
    SyncTokenSource,
    SerializerCache,
    ContentDetailRemoteDataSource,
    TypeConverter,
    ResultCallback3,
    androidx.media3.datasource.DataSource.Factory,
    Converter {
    var first: Any? = null
    var second: Any? = null

    constructor(kind: Int) {
        when (kind) {
            24 -> first = HashSet<Any?>()
            else -> {
                val initialState = Pair(Integer.MIN_VALUE, null)
                val wrapped = AppComposeUtils.wrapNullable(initialState)
                first = wrapped
                second = ReadOnlyStateView(wrapped, 0)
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
        second = value
    }

    constructor(context: Context?, kind: Int) {
        initApplicationContext(context, kind)
    }

    constructor(context: Context, state: UiState2) {
        initWithState(context, state)
    }

    constructor(factory: Function2<Any?, Any?, Any?>) {
        first = factory
        second = ConcurrentHashMap<Any, Any>()
    }

    constructor(extensionLoader: CoroutineHelper) {
        first = extensionLoader
        second = AtomicBoolean(false)
    }

    constructor()

    /**
     * Memoizes results per (class of invokeFun, wrapped args) pair; requires the (factory)
     * constructor so first is the two-argument factory and second the concurrent map.
     */
    override fun invokeCached(invokeFun: NamespaceContext, args: ArrayList<TypeRef>): Any? {
        val cache = second as ConcurrentHashMap<Any, Any>
        val javaClass = CommonUtils.javaClassOf(invokeFun)
        var entry = cache[javaClass]
        if (entry == null) {
            entry = CacheEntry()
            // putIfAbsent settles a race between two threads creating an entry for the same class:
            // the loser adopts the winner's entry so both share one results cache.
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        val memoizedFunctionCache = entry as CacheEntry
        // Each TypeRef is wrapped in TypeRefKey so the list can serve as a map key; for an empty
        // args list the key is an empty list, one shared slot.
        val key = ArrayList<TypeRefKey>(CollectionUtils.sizeOrDefault(args, 10))
        for (type in args) {
            key.add(TypeRefKey(type))
        }
        val resultsCache = memoizedFunctionCache.results
        var result = resultsCache[key]
        if (result == null) {
            // A throwing factory is cached as a Failure2 too, so the same failure is returned on
            // later calls instead of re-invoking the factory.
            val computed = try {
                (first as Function2<Any?, Any?, Any?>).invoke(invokeFun, args) as KSerializer<Any?>
            } catch (t: Throwable) {
                Failure2(t)
            }
            val wrapped = Result2(computed)
            // If another thread stored a result first, its value wins and this computation is
            // discarded, so all callers see one result per key.
            result = resultsCache.putIfAbsent(key, wrapped) ?: wrapped
        }
        return (result as Result2<*>).value
    }

    override fun getJavaType() = first as Type

    override fun convert(call: PendingCall): Any? {
        // With no executor in second the call is returned unwrapped; otherwise callbacks are
        // routed through that executor.
        val executor = second as Executor? ?: return call
        return DelegatingHandler(executor, call)
    }

    override fun onResponse(call: CallHandle, response: HttpResult) {
        val handler = (second as DelegatingHandler).executor
        val listener = first as ResultCallback3
        handler.execute(TaskRunnable(this, listener, response, 10))
    }

    override suspend fun fetchDownloadableInfo(mediaCode: String, apiKey: String): DownloadableInfoResponse {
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
        val factory = first as Context
        val y = (second as androidx.media3.datasource.DataSource.Factory).createDataSource()
        return androidx.media3.datasource.DefaultDataSource(factory, y)
    }

    /**
     * Assumes first holds an AudioFocusManager whose holder wraps a SyncStatus; any other
     * construction throws ClassCastException here.
     */
    override val lastSyncTime: Long?
        get() = (((first as AudioFocusManager).holder as StateBox).value as SyncStatus).channel.lastSyncTime

    override val token: String?
        get() {
            val key = second as MessageSortKey
            val store = AlignmentCompanion.store
            // Each sort order keeps its own stored token; any order other than the two named falls
            // back to the chronological key.
            val keyStr = when (key) {
                MessageSortKey.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
                MessageSortKey.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
                else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
            }
            val token = store.getString(keyStr)
            if (token != null) {
                AppLogger2.debugWithTag(
                    LogTag.CHANNEL_SYNC,
                    "lastToken order: $key, $token, syncCompleted: ${AudioFocusManager.isSyncCompleted()}"
                )
                // The token is logged and returned only when present; a missing key yields null.
                return token
            }
            return null
        }

    /**
     * Keeps at most 10 messages, evicting from the front of the set's iteration order; a duplicate
     * message adds nothing.
     */
    fun addErrorLog(message: String) {
        val errors = second as MutableSet<String>
        errors.add(message)
        while (errors.size > 10) {
            errors.remove(IterableUtils.first(errors))
        }
    }

    /**
     * Succeeds only while the flag in second is false; each success must be balanced by one
     * unblock2 call.
     */
    fun tryAcquire(): Boolean {
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * Returns null when both sources are empty; otherwise serializes them, then clears both so
     * each entry is reported once.
     */
    fun drainLogsAsJson(): String? {
        val errors = second as MutableSet<Any?>
        val malformed = first as MutableList<Any?>?
        if (malformed.isNullOrEmpty() && errors.isEmpty()) return null

        val logMap = mutableMapOf<String, Any>()
        if (!malformed.isNullOrEmpty()) {
            logMap["malformed_events"] = malformed
        }
        if (errors.isNotEmpty()) {
            // Copied so that clearing errors below does not empty the list placed in the map.
            logMap["error_logs"] = IterableUtils.copyOf(errors)
        }

        val json = JsonUtils.toJsonElement(logMap).toString()

        malformed?.clear()
        errors.clear()

        return json
    }

    /** media3's own audio offload check (this was a copy of DefaultAudioOffloadSupportProvider's), for the context held in first. */
    fun resolveAudioOffload(audioAttributes: AudioAttributesHolder, format: Format): AudioOffloadSupport =
        DefaultAudioOffloadSupportProvider(first as Context?).getAudioOffloadSupport(format, audioAttributes)

    override fun onErrorResponse(call: CallHandle, error: Throwable) {
        val handler = (second as DelegatingHandler).executor
        val listener = first as ResultCallback3
        handler.execute(TaskRunnable(this, listener, error, 11))
    }

    suspend fun requestContent(
        programCode: String?,
        partyCd: String?,
        episodeType: String?,
        shrnSqno: String?,
        sortType: String?
    ): Any? {
        val runner = first as ApiCallRunner
        val call = SuspendRunnerCall(this, programCode, partyCd, episodeType, shrnSqno, sortType, null, 2)
        val result = runner.executeForResult(call)
        return (result as VrResult).value()
    }

    /**
     * A ClassNotFoundException latches the flag in second so later calls return null at once
     * without retrying the class lookup; other lookup errors are rethrown.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val atomicBool = second as AtomicBoolean
        // Locking on the flag object serializes the lookup so only one thread records the missing
        // class.
        val constructor = synchronized(atomicBool) {
            if ((second as AtomicBoolean).get()) {
                null
            } else {
                try {
                    (first as CoroutineHelper).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        } ?: return null

        // Construction failures are logged and yield null instead of throwing to the caller.
        return try {
            constructor.newInstance(*args) as Extractor
        } catch (t: Exception) {
            MediaLog.warn("Unexpected error creating extractor", t)
            null
        }
    }

    /**
     * Returns the current settings only the first time (flag still true), then clears the flag;
     * later calls return null.
     */
    fun consumeFirstDownloadFlag(): DownloadSettings? {
        val prefStore = (first as PreferenceStore).preferences as PreferenceAccessor
        val res: Any? = try {
            prefStore.get("PREF_FIRST_DOWNLOAD_START", true)
        } catch (t: Throwable) {
            Failure2(t)
        }
        Result2.exceptionOrNull(res)?.let { TvingLog.e(it.message) }

        // A failed read counts as the first download.
        if (!((if (res is Failure2) true else res) as Boolean)) return null

        // A failed write is only logged, so the flag may stay set and the settings be returned
        // again next time.
        val cleared: Any = try {
            prefStore.put("PREF_FIRST_DOWNLOAD_START", false)
            Unit
        } catch (t: Throwable) {
            Failure2(t)
        }
        Result2.exceptionOrNull(cleared)?.let { TvingLog.e(it.message) }

        return (second as StateFlowHolder).state.value as DownloadSettings
    }

    /**
     * Stores an empty string rather than removing the key, so token reads afterwards get ""
     * instead of null.
     */
    fun resetChannelSyncToken() {
        AppLogger2.debugWithTag(
            LogTag.CHANNEL_SYNC,
            "isChannelSyncCompleted: ${AudioFocusManager.isSyncCompleted()}"
        )
        val key = second as MessageSortKey
        val store = AlignmentCompanion.store
        val keyStr = when (key) {
            MessageSortKey.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
            MessageSortKey.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
            else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
        }
        store.putString(keyStr, "")
    }

    override fun invokeWith(body: ResponseBody): Any? {
        val op = second as ClassKey
        val baseFormat = first as KSerializer<Any?>
        return (op.format as JsonFormat).decode(baseFormat, body.string())
    }

    /**
     * Clears the active job, then fails every pending one: code 1 when restart is allowed,
     * otherwise 3.
     */
    fun notifyAllFailed(error: Exception?, allowRestart: Boolean) {
        second = null
        val allTrackers = first as HashSet<BlockingSequentialJob>
        // Iterates a snapshot because the set is cleared before the callbacks run.
        val holders = ImmutableList.copyOf(allTrackers)
        allTrackers.clear()
        for (holder in holders) {
            holder.fail(if (allowRestart) 1 else 3, error)
        }
    }

    fun onTypefaceResult(requestResult: TypefaceResult) {
        val executor = second as MainThreadExecutor
        val holder = first as TypefaceCallback
        val pair = requestResult.code
        if (pair == 0) {
            val result = requestResult.typeface
            executor.execute(TaskRunnable2(4, holder, result))
        } else {
            executor.execute(DispatchRunnable2(holder, pair, 0))
        }
    }

    /**
     * Every job joins the pending set, but only the first one while none is active becomes active
     * and sends the start message; later ones wait.
     */
    fun enqueueTask(syncRepo: BlockingSequentialJob) {
        val pendingTasks = first as HashSet<BlockingSequentialJob>
        pendingTasks.add(syncRepo)
        if (second != null) return

        second = syncRepo
        val tokenId = syncRepo.source.createToken()
        syncRepo.token = tokenId

        val handler = syncRepo.handler
        val obj = IdGenerator.counter.getAndIncrement()

        handler.obtainMessage(1, StartMessage(obj, true, SystemClock.elapsedRealtime(), tokenId)).sendToTarget()
    }

    /**
     * Bumps the counter with each event so equal consecutive events still make a new state; it
     * starts at Integer.MIN_VALUE from the (kind) constructor.
     */
    fun appendEvent(event: Any) {
        val internalState = first as MutableStateFlow<Pair<Int, Any?>>
        val state = internalState.value
        val index = ((state as Pair<*, *>).first as Number).toInt()
        internalState.updateState(null, Pair(index + 1, event))
    }

    fun setCardPadding(x: Int, y: Int, width: Int, height: Int) {
        val cardView = second as CardView
        cardView.mShadowBounds.set(x, y, width, height)
        val r = cardView.mContentPadding
        // Content padding is added on top of the shadow bounds, e.g. x=4 with left padding 2 gives
        // 6.
        CardView.c(cardView, x + r.left, y + r.top, width + r.right, height + r.bottom)
    }

    /**
     * Decrements the count from tryAcquire; going below zero means more releases than acquires and
     * throws.
     */
    fun unblock2() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() >= 0) return
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    fun updatePlaybackState(mediaItemIndex: Int, player: MediaItem, mediaStatus: MediaInfo?, contentId: String, fallbackDuration: Long) {
        val states = first as SparseArray<CastItemData>
        val currentState = states.get(mediaItemIndex, CastItemData.EMPTY)

        // streamDuration -1 means unknown; the converted duration is in microseconds despite the
        // name.
        var durationMs = if (mediaStatus != null && mediaStatus.streamDuration != -1L) {
            AudioFormats.msToUs(mediaStatus.streamDuration)
        } else {
            -9223372036854775807L
        }
        // When the duration is unknown (Long.MIN_VALUE + 1), the stored value is kept.
        if (durationMs == -9223372036854775807L) {
            durationMs = currentState.durationUs
        }

        val playWhenReady = if (mediaStatus == null) {
            currentState.isLive
        } else {
            mediaStatus.streamType == 2
        }

        // A fallbackDuration of Long.MIN_VALUE + 1 means none was given; the stored position is
        // kept.
        val durationMsToUse = if (fallbackDuration != -9223372036854775807L) {
            fallbackDuration
        } else {
            currentState.positionUs
        }

        // The old object is reused when nothing changed, so observers comparing by identity see no
        // update.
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
        when (useApplicationContext) {
            // Kind 23 also stores a fresh UiState2Impl in second; other kinds store only the
            // application context, or null for a null context.
            23 -> initWithState(context, UiState2Impl())
            else -> first = context?.applicationContext
        }
    }

    private fun initWithState(context: Context?, mapWithDefault: UiState2) {
        // Throws NullPointerException for a null context.
        first = context!!.applicationContext
        second = mapWithDefault
    }
}

// Library copy (served: androidx.media3:media3-common (BasePlayer), androidx.compose.foundation:foundation (the lazy layout measure scope's item cache), com.airbnb.android:lottie (keyframe lists), com.google.crypto.tink:tink (its key manager's key parsing and derivation); not served: the Sendbird chat SDK's internals (its BaseDataSource database jobs), kotlin-reflect (its @NotNull violation reports, annotated and receiver-value types)): members R8 merged into AnalyticsEvent; kept out of the build.
package unnamed

    /**
     * Runs one job against the open database and returns its result; a closed database, a null
     * handle or a null result each yield fallbackState. A full disk goes to handleDbError without
     * clearing the cache, while any other throwable also clears cached data, and both cases then
     * return fallbackState.
     */
    open fun runDbJob(updateContext: CallbackContext, fallbackState: Any?): Any? {
        try {
            AppLogger2.dev("BaseDataSource::run(). db opened: " + getDatabaseState().isOpen)
            if (getDatabaseState().isOpen) {
                val database = getDatabase()
                if (database != null) {
                    val result = updateContext.doInBackground(database)
                    if (result != null) {
                        return result
                    }
                }
            }
        } catch (e: SQLiteFullException) {
            handleDbError(e, false)
        } catch (e: Throwable) {
            handleDbError(e, true)
        }
        return fallbackState
    }

    /**
     * Runs only while caching is on, and a single shared preference flag marks completion, so once
     * one target succeeds every later target is skipped. Passing false as addDbJob's fallback
     * means a skipped job returns false and leaves the flag unset for a later run. An exception is
     * logged as a warning with its stack trace, and the loop moves on to the next target.
     */
    open fun runManualMigration() {
        AppLogger2.dev(
            ">> ChannelDataSourceImpl::runManualMigration(" +
                (getChatContext().useCaching as AtomicBoolean).get() + ")"
        )
        if ((getChatContext().useCaching as AtomicBoolean).get()) {
            for (item in getMigrationTargets()) {
                val target = item as MigrationTarget
                val sharedPreferences = LocalPrefs.store
                if (sharedPreferences.getBooleanOrNull("KEY_MIGRATION_MESSAGE_COLUMN_FILL_COMPLETED") == true) {
                    continue
                }
                try {
                    if (addDbJob(false, ColumnFillJob(target)) as Boolean) {
                        sharedPreferences.putBoolean("KEY_MIGRATION_MESSAGE_COLUMN_FILL_COMPLETED", true)
                    }
                } catch (e: Exception) {
                    val message = "Failed to run manual migration: $target"
                    val tag = AppLogger2.tagSource.tag()
                    AppLogger2.write(tag, LogLevel.WARN, message + "\n" + AppLogger2.stackTraceOf(e))
                }
            }
        }
    }

    /**
     * Runs the job only when caching is on, the chat context has not disabled caching, and the
     * database is open. Otherwise it returns the given object unchanged, which is also what
     * runDbJob falls back to.
     */
    open fun addDbJob(`object`: Serializable, callback: CallbackContext): Any? {
        val str = "BaseDataSource::addDbJob(). useCaching: "

        val str2 = ", currentUser: "

        AppLogger2.dev(
            str + (getChatContext().useCaching as AtomicBoolean).get() + str2 + getChatContext().currentUser() +
                ", db opened: " + getDatabaseState().isOpen
        )

        return if ((getChatContext().useCaching as AtomicBoolean).get() &&
            !getChatContext().isCachingDisabled() &&
            getDatabaseState().isOpen
        ) {
            runDbJob(callback, `object`)
        } else `object`
    }

    /**
     * Skips the caching checks and needs only an open database. When shouldRunPendingJob is set,
     * it submits the job to the executor held in payload and blocks on the future. A null future
     * or a null result throws RejectedExecutionException; the catch logs that like any other
     * failure, and the job then runs on the calling thread through runDbJob.
     */
    open fun addDbJobForced(`object`: Serializable, shouldRunPendingJob: Boolean, callback: CallbackContext): Any? {
        AppLogger2.dev("BaseDataSource::addDbJobForced(). db opened: " + getDatabaseState().isOpen)
        if (!getDatabaseState().isOpen) {
            return `object`
        }
        if (shouldRunPendingJob) {
            try {
                val future = ExecutorUtil.submit(payload as ExecutorService, DbJobTask(this, callback, `object`, 0))
                if (future != null) {
                    val result = future.get()
                    if (result != null) {
                        return result
                    }
                }
                throw RejectedExecutionException("dbWorker is not enabled!!")
            } catch (throwable: Throwable) {
                AppLogger2.devError(throwable)
            }
        }
        return runDbJob(callback, `object`)
    }

    /**
     * Synchronized, and compareAndSet switches caching off only for the first error while it is
     * on, so repeated or concurrent failures clear cached data at most once. The clear runs only
     * when clearCache is true, and the error it returns is logged, not thrown.
     */
    @Synchronized
    open fun handleDbError(e: Throwable, clearCache: Boolean) {
        AppLogger2.devWarn(Log.getStackTraceString(e))
        if ((getChatContext().useCaching as AtomicBoolean).compareAndSet(true, false)) {
            AppLogger2.dev("clearCachedData: $clearCache")
            if (clearCache) {
                val error = CachedDataCleaner.clear((getChatContext().appHolder as ApplicationHolder).context, null)
                AppLogger2.devInfo("++ clearing cached data finished.")
                AppLogger2.dev("++ clearing cached data error: " + Log.getStackTraceString(error))
            }
        }
    }

    /**
     * Supplies useCaching (read as an AtomicBoolean), isCachingDisabled, currentUser and the
     * application holder used for clearing.
     */
    abstract fun getChatContext(): ChatContext


    /**
     * A null return makes runDbJob return its fallback without running the job.
     */
    abstract fun getDatabase(): DbHandle?


    abstract fun getDatabaseState(): DatabaseState


        @JvmStatic
        fun reportReceiverValueNullViolation(code: Int): Nothing {
            val format = if (code != 1 && code != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (code != 1 && code != 2) 3 else 2)
            if (code != 1 && code != 2) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (code != 1) {
                if (code != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (code != 1 && code != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (code != 1 && code != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Code 1 throws IllegalStateException naming AnnotatedImpl.getAnnotations as returning
         * null; every other code throws IllegalArgumentException for parameter 'annotations' of
         * AnnotatedImpl.<init>.
         */
        @JvmStatic
        fun reportAnnotatedNullViolation(code: Int): Nothing {
            val format = if (code != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (code != 1) 3 else 2)
            if (code != 1) {
                args[0] = "annotations"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (code != 1) {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (code != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (code != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }

    /**
     * Left to subclasses: turns KeyData into KeyMaterial and may throw KeyFormatException for data
     * it cannot read.
     */
    @Throws(KeyFormatException::class)
    abstract fun parseKey(input: KeyData): KeyMaterial


    /**
     * Signals a rejected key by throwing InvalidAlgorithmParameterException instead of returning a
     * result.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    abstract fun validateKey(key: KeyMaterial)


    /**
     * Produces new KeyMaterial from an existing key, with no checked exception declared.
     */
    abstract fun deriveKey(key: KeyMaterial): KeyMaterial

// media3's BasePlayer (AnalyticsEvent implemented Player, as PlayerControls, for it; no class in the tree implements its
// abstract seekInternal) and Compose's LazyLayoutMeasureScope item measuring, as written in AnalyticsEvent.
    override fun isCurrentWindowLive(): Boolean {
        // payload holds a different object for each instance type; here it is the single
        // TimelineWindow that each lookup overwrites. An empty timeline answers false without
        // touching it.
        val timeline = getCurrentTimeline()
        return !timeline.isEmpty() &&
            timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isLive()
    }

    open val isCurrentWindowSeekable: Boolean
        get() {
            // Same window lookup as isCurrentWindowLive; false on an empty timeline.
            val timeline = getCurrentTimeline()
            return !timeline.isEmpty() &&
                timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isSeekable
        }

    override fun getContentDuration(): Long {
        val timeline = getCurrentTimeline()
        // An empty timeline returns -9223372036854775807, which seekForward and seekBack treat as
        // no known duration.
        if (timeline.isEmpty()) {
            return -9223372036854775807L
        }
        // Converts the window's duration from microseconds to milliseconds, e.g. 90,000,000 µs
        // gives 90,000 ms.
        return Util.usToMs(timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).durationUs)
    }

    override fun getCurrentWindowIndex(): Int {
        return getCurrentMediaItemIndex()
    }

    override fun seekToCurrentWindow() {
        // Stays on the current item at the sentinel position rather than at a fixed millisecond.
        seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, false)
    }

    /**
     * Every position seek shown here lands in this method and stays on the current item at
     * positionMs.
     */
    open fun seekToPosition(command: Int, positionMs: Long) {
        seekInternal(getCurrentMediaItemIndex(), positionMs, false)
    }

    override fun getContentPosition(): Long {
        return getCurrentPosition()
    }

    override fun seekToNext() {
        // Needs a non-empty timeline and no ad playing; otherwise the request goes to ignoreSeek.
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            if (hasNextWindow()) {
                val timeline = getCurrentTimeline()
                val nextIndex: Int
                if (timeline.isEmpty()) {
                    nextIndex = -1
                } else {
                    val currentIndex = getCurrentMediaItemIndex()
                    // A repeat mode of 1 is looked up as 0, so it navigates like mode 0; other
                    // modes pass through to the timeline unchanged.
                    val repeatMode = getRepeatMode()
                    nextIndex = timeline.getNextWindowIndex(
                        currentIndex,
                        if (repeatMode == 1) 0 else repeatMode,
                        getShuffleModeEnabled()
                    )
                }
                if (nextIndex == -1) {
                    ignoreSeek(9)
                    return
                }
                // A next index equal to the current one, e.g. a one-item timeline whose repeat
                // mode wraps, restarts the current item with isRepeatingCurrentItem true.
                if (nextIndex == getCurrentMediaItemIndex()) {
                    seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                seekInternal(nextIndex, -9223372036854775807L, false)
                return
            }
            // With no next item, a live and dynamic window still seeks to the sentinel position on
            // the current item; anything else is ignored.
            if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, false)
                return
            }
            ignoreSeek(9)
            return
        }
        ignoreSeek(9)
    }

    override fun seekForward() {
        // The target is position plus increment, capped at a known duration and floored at 0. For
        // example, position 50,000, increment 15,000 and duration 60,000 give 65,000, which is
        // capped to 60,000.
        val increment = getSeekForwardIncrement()
        val target = getCurrentPosition() + increment
        val duration = getDuration()
        seekToPosition(
            12,
            Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L)
        )
    }

    override fun seekBack() {
        // Adds the negated back increment, then clamps the same way: position 4,000 with increment
        // 10,000 gives -6,000, which is floored to 0.
        val offset = -getSeekBackIncrement()
        val target = getCurrentPosition() + offset
        val duration = getDuration()
        seekToPosition(
            11,
            Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L)
        )
    }

    override fun seekToPrevious() {
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            val hasPrevious = hasPreviousWindow()
            // A live window that cannot seek only moves to the previous item, never back within
            // itself; with no previous item the request is ignored.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable) {
                if (hasPrevious) {
                    val timeline = getCurrentTimeline()
                    val previousIndex: Int
                    if (timeline.isEmpty()) {
                        previousIndex = -1
                    } else {
                        val currentIndex = getCurrentMediaItemIndex()
                        val repeatMode = getRepeatMode()
                        previousIndex = timeline.getPreviousWindowIndex(
                            currentIndex,
                            if (repeatMode == 1) 0 else repeatMode,
                            getShuffleModeEnabled()
                        )
                    }
                    if (previousIndex == -1) {
                        ignoreSeek(7)
                        return
                    }
                    if (previousIndex == getCurrentMediaItemIndex()) {
                        seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekInternal(previousIndex, -9223372036854775807L, false)
                    return
                }
                ignoreSeek(7)
                return
            }
            // Otherwise it moves to the previous item only near the start. With a maximum of 3,000
            // ms, position 2,000 goes to the previous item, while position 10,000, or having no
            // previous item, restarts the current one at 0.
            if (hasPrevious && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
                val timeline = getCurrentTimeline()
                val previousIndex: Int
                if (timeline.isEmpty()) {
                    previousIndex = -1
                } else {
                    val currentIndex = getCurrentMediaItemIndex()
                    val repeatMode = getRepeatMode()
                    previousIndex = timeline.getPreviousWindowIndex(
                        currentIndex,
                        if (repeatMode == 1) 0 else repeatMode,
                        getShuffleModeEnabled()
                    )
                }
                if (previousIndex == -1) {
                    ignoreSeek(7)
                    return
                }
                // An index equal to the current one restarts the current item as a repeat, as in
                // seekToNext.
                if (previousIndex == getCurrentMediaItemIndex()) {
                    seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                seekInternal(previousIndex, -9223372036854775807L, false)
                return
            }
            seekToPosition(7, 0L)
            return
        }
        ignoreSeek(7)
    }

    override fun getBufferedPositionMs(): Long {
        // The buffered position is the current position, so the two always read equal.
        return getCurrentPosition()
    }

    override fun getDuration(): Long {
        // Duration is the content duration, including the sentinel for an empty timeline.
        return getContentDuration()
    }

    override fun isPlaying(): Boolean {
        // Needs state 3, playWhenReady set and suppression reason 0 together; if any one fails, it
        // answers false.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0
    }

    open fun getMediaItem(): androidx.media3.common.MediaItem? {
        val timeline = getCurrentTimeline()
        // Returns null for an empty timeline; otherwise the current window's media item, read
        // through the shared payload window.
        if (timeline.isEmpty()) {
            return null
        }
        return timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).mediaItem
    }

    override fun pause() {
        // pause and play only change playWhenReady, so isPlaying also depends on the state and
        // suppression reason.
        setPlayWhenReady(false)
    }

    override fun play() {
        setPlayWhenReady(true)
    }

    override fun seekToWindow(i: Int, windowInitialized: Long) {
        // Seeks to window i at the given position without marking a repeat.
        seekInternal(i, windowInitialized, false)
    }

    override fun getMediaItemCount(): Int {
        return getCurrentTimeline().getWindowCount()
    }

    override fun seekTo(positionMs: Long) {
        // Stays on the current item, like every position seek.
        seekToPosition(5, positionMs)
    }

    // measures the item once per index and caches the result
    open fun measureItem(subcomposer: ItemSubcomposer, index: Int, constraints: Long): List<*> {
        // The placeables cache in payload is keyed by item index only, so a second call for index
        // 4 returns the first list even if the constraints differ.
        val cache = payload as IntSparseArray
        val cached = cache.get(index) as List<*>?
        if (cached != null) {
            return cached
        }
        // On a cache miss, each measurable of the subcomposed item is measured in order with the
        // same constraints, and the list is stored before it is returned.
        val measurables = subcomposer.subcompose(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (i in 0 until size) {
            placeables.add((measurables[i] as MeasurableItem).measure(constraints))
        }
        cache.put(index, placeables)
        return placeables
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return getAvailableCommands().contains(command)
    }

    open fun hasNextWindow(): Boolean {
        // True when the timeline yields a next index other than -1, so an empty timeline gives
        // false; seekToNext repeats this lookup before seeking.
        val timeline = getCurrentTimeline()
        val index: Int
        if (timeline.isEmpty()) {
            index = -1
        } else {
            val currentIndex = getCurrentMediaItemIndex()
            val repeatMode = getRepeatMode()
            index = timeline.getNextWindowIndex(
                currentIndex,
                if (repeatMode == 1) 0 else repeatMode,
                getShuffleModeEnabled()
            )
        }
        return index != -1
    }

    open fun hasPreviousWindow(): Boolean {
        // Mirror of hasNextWindow for the previous index, used by seekToPrevious.
        val timeline = getCurrentTimeline()
        val index: Int
        if (timeline.isEmpty()) {
            index = -1
        } else {
            val currentIndex = getCurrentMediaItemIndex()
            val repeatMode = getRepeatMode()
            index = timeline.getPreviousWindowIndex(
                currentIndex,
                if (repeatMode == 1) 0 else repeatMode,
                getShuffleModeEnabled()
            )
        }
        return index != -1
    }

    open fun ignoreSeek(command: Int) {
        // A refused seek still calls seekInternal, reaching the implementation as index -1 with
        // the sentinel position.
        seekInternal(-1, -9223372036854775807L, false)
    }

    override fun isCurrentWindowDynamic(): Boolean {
        // Same window lookup as isCurrentWindowLive; false on an empty timeline.
        val timeline = getCurrentTimeline()
        return !timeline.isEmpty() &&
            timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isDynamic
    }

    /**
     * Every seek shown reaches this method. index is the target item (-1 from ignoreSeek),
     * positionMs is milliseconds or the sentinel, and isRepeatingCurrentItem is true only when
     * navigation lands on the current item.
     */
    abstract fun seekInternal(index: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)

    abstract override fun stop()

    abstract override fun release()

    /**
     * Builds a grid item from its index, lane, span and constraints; subclasses implement it.
     */
    abstract fun createMeasuredItem(index: Int, lane: Int, span: Int, constraints: Long): MeasuredItem

// Lottie's keyframes wrapper (AnalyticsEvent implemented KeyframeSource for it) and kotlin-reflect's annotated and
// receiver-value holders (AnnotatedApi, ReceiverValueApi; no class in the tree builds them), as written in AnalyticsEvent.
    constructor(condition: Condition?) {
        // Type 2 keeps the annotations in payload. A null condition throws
        // IllegalArgumentException for parameter 'annotations' before payload is set.
        type = 2
        if (condition == null) {
            reportAnnotatedNullViolation(0)
        }
        payload = condition
    }

    constructor(contentType: ContentType?) {
        // Type 0 keeps a ContentType in payload. A null value throws through code 0, naming
        // parameter 'receiverType'.
        type = 0
        if (contentType == null) {
            reportReceiverValueNullViolation(0)
        }
        payload = contentType
    }

    override fun getItemList(): List<*> {
        // Returns payload as the keyframe list.
        return payload as List<*>
    }

    override fun isStatic(): Boolean {
        val list = payload as List<*>
        // Static when there are no keyframes, or exactly one that holds; two keyframes are never
        // static, even if both hold.
        return list.isEmpty() || list.size == 1 && (list[0] as Keyframe2).isHold()
    }

    override fun getAnnotations(): Condition {
        // A null payload throws IllegalStateException through code 1, naming getAnnotations.
        val annotations = payload as Condition?
        if (annotations == null) {
            reportAnnotatedNullViolation(1)
        }
        return annotations
    }

    override fun getType(): ContentType {
        // A null payload throws IllegalStateException through code 1, naming getType.
        val contentType = payload as ContentType?
        if (contentType == null) {
            reportReceiverValueNullViolation(1)
        }
        return contentType
    }

// Cases of AnalyticsEvent's constructor(type) for the moved members: BasePlayer's window (type 6) and the lazy grid
// measure scope's placeable cache (type 11, built by ItemMeasurable, Compose's LazyGridMeasuredItemProvider).
//            6 -> payload = TimelineWindow()
//            11 -> payload = IntSparseArray()

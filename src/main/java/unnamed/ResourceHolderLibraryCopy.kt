// Library copy (served: androidx.appcompat:appcompat, androidx.media3:media3-extractor, androidx.media3:media3-exoplayer-dash, androidx.window:window, androidx.compose.runtime:runtime, com.amplitude:analytics-android (its core's identity container)): members R8 merged into ResourceHolder; kept out of the build.
    constructor(context: Context, typedArray: TypedArray) {
        // The context goes in primary so the resource-id lookups below can resolve against it; the
        // attribute array goes in secondary, and recycle releases it.
        primary = context
        secondary = typedArray
    }

    // Fills the template pieces with the id (1), number (2), bandwidth (3) and time (4) placeholders.
    fun seek(representationId: String?, segmentNumber: Long, bandwidth: Int, time: Long): String {
        // In the template role, primary holds the literal URL pieces, secondary holds one
        // placeholder kind per gap and tertiary holds one format string per gap; there must be one
        // more piece than there are gaps.
        val formatTags = tertiary as ArrayList<String>
        val identifiers = secondary as ArrayList<Int>
        val textBuilder = StringBuilder()
        val urlPieces = primary as ArrayList<String?>

        // Each gap appends its piece and then its value, so pieces ["seg-", ".m4s"], kinds [2] and
        // format "%05d" with segmentNumber 7 give "seg-00007.m4s".
        for (i in 0 until identifiers.size) {
            textBuilder.append(urlPieces[i])
            // Any kind other than 1 to 4 adds only the piece, with nothing filled in after it.
            if (identifiers[i] == 1) {
                textBuilder.append(representationId)
            } else if (identifiers[i] == 2) {
                textBuilder.append(String.format(Locale.US,
                    formatTags[i],
                    segmentNumber))
            } else if (identifiers[i] == 3) {
                textBuilder.append(String.format(Locale.US,
                    formatTags[i],
                    bandwidth))
            } else if (identifiers[i] == 4) {
                textBuilder.append(String.format(Locale.US,
                    formatTags[i],
                    time))
            }
        }

        // This appends the piece after the last gap; if primary has no entry at identifiers.size,
        // the call throws.
        textBuilder.append(urlPieces[identifiers.size])
        return textBuilder.toString()
    }

    /**
     * In the event-list role, tertiary holds the event times in ascending order for the ceiling
     * search.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = tertiary as LongArray
        val index = SearchUtil.binarySearchCeil(eventTimes, timeUs, false)
        // When the search lands past the end, no event follows timeUs, and the method reports that
        // as -1.
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    override fun getEventTime(index: Int): Long {
        val eventTimes = tertiary as LongArray
        // Both checks reject an index outside the array before it is read.
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < eventTimes.size)
        return eventTimes[index]
    }

    // Value for the calling thread; the main thread's value is kept in tertiary.
    fun get(): Any? {
        // The main thread reads tertiary directly with no lock; every other thread looks itself up
        // in the ThreadMap snapshot held by the AtomicReference.
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.mainThreadId) {
            return tertiary
        }
        val threadMap = (primary as AtomicReference<*>).get() as ThreadMap
        val index = threadMap.find(threadId)
        // A thread that has never called set gets null here.
        if (index >= 0) {
            return threadMap.values[index]
        }
        return null
    }

    /**
     * In the subtitle role, secondary holds two times per cue position: index i starts at 2i and
     * ends at 2i+1, and a cue is active on [start, end).
     */
    override fun getCuesAt(timeUs: Long): List<SubtitleCue> {
        val cuePositions = primary as List<*>
        val regularCues = ArrayList<SubtitleCue>()
        val embeddedStyleCues = ArrayList<CuePosition>()

        for (cuePositionIndex in 0 until cuePositions.size) {
            val times = secondary as LongArray
            val start = times[cuePositionIndex * 2]
            val end = times[cuePositionIndex * 2 + 1]
            // With times [0, 1000, 500, 2000] and timeUs 1000, only the second cue matches,
            // because each end is exclusive.
            if (start <= timeUs && timeUs < end) {
                val cuePosition = cuePositions[cuePositionIndex] as CuePosition
                val cue = cuePosition.cue
                // A line of -Float.MAX_VALUE means the line is unset.
                if (cue.line == -Float.MAX_VALUE) {
                    embeddedStyleCues.add(cuePosition)
                } else {
                    regularCues.add(cue)
                }
            }
        }
        // Cues whose line is unset are ordered first, so the line number each one receives below
        // follows that order.
        Collections.sort(embeddedStyleCues, KindComparator(6))

        for (i in 0 until embeddedStyleCues.size) {
            val builder = embeddedStyleCues[i].cue.buildUpon()
            // The ordered cues get lines -1, -2, -3 and so on, all with lineType 1, and are
            // appended after the cues that had a line.
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            regularCues.add(builder.build())
        }
        return regularCues
    }

    /**
     * This prefers a lookup by resource id through ColorResources; it falls back to the array's
     * own value when the attribute is absent, the id is 0 or the lookup gives null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray: TypedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resId = typedArray.getResourceId(index, 0)
            if (resId != 0) {
                val colorStateList = ColorResources.getColorStateList(primary as Context, resId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * This follows the same id-first pattern for drawables, but whatever DrawableResources returns
     * is passed back, even null, with no fallback to the array.
     */
    fun empty(index: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resId = typedArray.getResourceId(index, 0)
            if (resId != 0) {
                return DrawableResources.getDrawable(primary as Context, resId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Unlike empty, this gives null instead of reading the array when there is no resource id.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resId = (secondary as TypedArray).getResourceId(index, 0)
            if (resId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                // The manager object itself is the lock, so this lookup is serialized with any
                // other code that synchronizes on it.
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resId, true)
                }
            }
        }
        return null
    }

    /**
     * This is the number of event times, which matches the valid index range for getEventTime.
     */
    override fun size(): Int {
        return (tertiary as LongArray).size
    }

    /**
     * Loads the font named by the attribute's resource id; it gives null when the id is 0 or the
     * context is restricted.
     */
    fun id(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resId = (secondary as TypedArray).getResourceId(index, 0)
        if (resId != 0) {
            // One TypedValue is created on first use and reused by every later font load.
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val typedValue = tertiary as TypedValue
            if (!context.isRestricted) {
                return FontResources.loadFont(context,
                    resId,
                    typedValue,
                    style,
                    callback,
                    true,
                    false)
            }
        }
        return null
    }

    /**
     * The per-activity layout is recorded under the lock, and a layout equal to the stored one
     * stops here, so listeners hear only about changes.
     */
    fun onLayoutChanged(activity: Activity, layout: WindowLayout) {
        val layouts = tertiary as WeakHashMap<Activity, WindowLayout?>
        val lock = secondary as ReentrantLock
        lock.lock()
        try {
            if (layout == layouts[activity]) {
                return
            }
            layouts.put(activity, layout)
        } finally {
            lock.unlock()
        }
        // Listeners are notified after the lock is released, so their executors never run while it
        // is held.
        val iterator = ((primary as LayoutBackend).registry as ListenerRegistry).listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next() as LayoutListener
            // Only listeners registered for this activity are updated; each stores the layout and
            // then gets a task on its own executor.
            if (listener.activity != activity) {
                continue
            }
            listener.lastLayout = layout
            listener.executor.execute(ListenerTask(4, listener, layout))
        }
    }

    /**
     * Once recycled, the TypedArray must not be read again, so this comes after the last attribute
     * getter.
     */
    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    /**
     * The main thread writes tertiary directly; any other thread either updates its slot in place
     * or publishes the map that newWith returns with its entry added.
     */
    fun set(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.mainThreadId) {
            tertiary = value
            return
        }
        // Reading the map and replacing it both happen under this lock, so two threads adding
        // entries cannot each publish a map that lacks the other's.
        synchronized(secondary!!) {
            val threadMap = (primary as AtomicReference<*>).get() as ThreadMap
            val index = threadMap.find(threadId)
            if (index >= 0) {
                threadMap.values[index] = value
                return
            }
            (primary as AtomicReference<Any?>).set(threadMap.newWith(threadId, value))
        }
    }

// (ResourceHolder also listed SubtitleSource among its supertypes for the subtitle members above.)

    fun setSecondaryId(id: String?) {
        // The new id is kept here first and then pushed into each connected client's store, which
        // keeps the primary id and attributes already there.
        secondary = id
        for (client in tertiary as ArrayList<ConnectorClient>) {
            val store = client.connector.store
            // The current state is read and the update written under the same write lock, so
            // concurrent id changes do not overwrite each other.
            val lock = (store.lock as ReentrantReadWriteLock).writeLock()
            lock.lock()
            try {
                val state = store.state as SessionInfo
                store.update(SessionInfo(state.primaryId, id, state.attributes))
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * This mirrors setSecondaryId, replacing only the primary id in each client's stored
     * SessionInfo.
     */
    fun setPrimaryId(id: String?) {
        primary = id
        for (client in tertiary as ArrayList<ConnectorClient>) {
            val store = client.connector.store
            val lock = (store.lock as ReentrantReadWriteLock).writeLock()
            lock.lock()
            try {
                val state = store.state as SessionInfo
                store.update(SessionInfo(id, state.secondaryId, state.attributes))
            } finally {
                lock.unlock()
            }
        }
    }


// Also moved out of ResourceHolder (served: androidx.appcompat:appcompat's TintTypedArray.obtainStyledAttributes):
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray): ResourceHolder {
            // The holder takes the context and the styled array; the caller must call recycle when
            // finished.
            return ResourceHolder(context, context.obtainStyledAttributes(set, attrs))
        }

        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ResourceHolder {
            // Passing defStyleRes 0 leaves defStyleAttr's theme attribute as the only source of
            // default values.
            return ResourceHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

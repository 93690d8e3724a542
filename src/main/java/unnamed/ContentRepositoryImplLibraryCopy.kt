// Library copy (served: com.squareup.retrofit2:retrofit, com.amplitude:analytics-android, androidx.media3:media3-extractor, androidx.core:core, androidx.cardview:cardview, androidx.media3:media3-exoplayer; kotlin-reflect and the Sendbird chat SDK (not served)): members R8 merged into ContentRepositoryImpl; kept out of the build.

    override fun invokeCached(invokeFun: NamespaceContext, args: ArrayList<TypeRef>): Any? {
        // second holds a concurrent map from each function's class to its cache entry, shared
        // across calls.
        val cache = second as ConcurrentHashMap<Any, Any>
        val javaClass = CommonUtils.javaClassOf(invokeFun)
        var entry = cache[javaClass]
        if (entry == null) {
            entry = CacheEntry()
            // If another thread stored an entry first, putIfAbsent returns that entry and this
            // call switches to it, so every thread shares one entry per class.
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        val memoizedFunctionCache = entry as CacheEntry
        // Holds one TypeRefKey per argument, in order, so the same argument types in the same
        // order find the same cached result.
        val key = ArrayList<TypeRefKey>(CollectionUtils.sizeOrDefault(args, 10))
        for (type in args) {
            key.add(TypeRefKey(type))
        }
        val resultsCache = memoizedFunctionCache.results
        var result = resultsCache[key]
        if (result == null) {
            val computed = try {
                (first as Function2<Any?, Any?, Any?>).invoke(invokeFun, args) as KSerializer<Any?>
            } catch (t: Throwable) {
                // A throwing computation is stored as a Failure2. The failure is therefore cached
                // like a success and not computed again.
                Failure2(t)
            }
            val wrapped = Result2(computed)
            // The value stored first wins if two threads computed the result at the same time.
            result = resultsCache.putIfAbsent(key, wrapped) ?: wrapped
        }
        return (result as Result2<*>).value
    }


    override fun getJavaType() = first as Type


    override fun convert(call: PendingCall): Any? {
        // When second holds no executor, the call is returned as is. Otherwise it is wrapped so
        // its callbacks run on that executor.
        val executor = second as Executor? ?: return call
        return DelegatingHandler(executor, call)
    }


    override fun onResponse(call: CallHandle, response: HttpResult) {
        val handler = (second as DelegatingHandler).executor
        val listener = first as ResultCallback3
        // Hands the response to the executor rather than handling it on the calling thread.
        // onErrorResponse does the same for errors, under a different kind number.
        handler.execute(TaskRunnable(this, listener, response, 10))
    }


    fun addErrorLog(message: String) {
        val errors = second as MutableSet<String>
        errors.add(message)
        // Keeps at most 10 messages by dropping the first one in iteration order. For example,
        // adding an 11th message removes one and leaves 10. A duplicate message does not grow the
        // set.
        while (errors.size > 10) {
            errors.remove(IterableUtils.first(errors))
        }
    }


    /**
     * Returns null when there is nothing to report. Otherwise it returns JSON holding only the
     * non-empty lists and then empties both, so each entry is reported once.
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
            logMap["error_logs"] = IterableUtils.copyOf(errors)
        }

        // The JSON must be built before the clears below, because logMap holds the malformed list
        // itself and not a copy.
        val json = JsonUtils.toJsonElement(logMap).toString()

        malformed?.clear()
        errors.clear()

        return json
    }


    override fun onErrorResponse(call: CallHandle, error: Throwable) {
        val handler = (second as DelegatingHandler).executor
        val listener = first as ResultCallback3
        handler.execute(TaskRunnable(this, listener, error, 11))
    }


    fun createExtractor(vararg args: Any?): Extractor? {
        val atomicBool = second as AtomicBoolean
        // Locks on the flag so that only one thread tries to load the constructor at a time. After
        // a ClassNotFoundException sets the flag, later calls return null without trying again.
        // Any other exception is rethrown wrapped.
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

        return try {
            constructor.newInstance(*args) as Extractor
        } catch (t: Exception) {
            MediaLog.warn("Unexpected error creating extractor", t)
            null
        }
    }


    override fun invokeWith(body: ResponseBody): Any? {
        val op = second as ClassKey
        val baseFormat = first as KSerializer<Any?>
        // Decodes the whole body text with the format from second and the serializer from first.
        return (op.format as JsonFormat).decode(baseFormat, body.string())
    }


    fun notifyAllFailed(error: Exception?, allowRestart: Boolean) {
        second = null
        val allTrackers = first as HashSet<BlockingSequentialJob>
        // Copies the trackers before clearing the set, so failing them cannot change the set while
        // it is being iterated.
        val holders = ImmutableList.copyOf(allTrackers)
        allTrackers.clear()
        for (holder in holders) {
            // Each tracker fails with 1 when a restart is allowed, and with 3 otherwise.
            holder.fail(if (allowRestart) 1 else 3, error)
        }
    }


    fun onTypefaceResult(requestResult: TypefaceResult) {
        val executor = second as MainThreadExecutor
        val holder = first as TypefaceCallback
        val pair = requestResult.code
        // Code 0 delivers the typeface. Any other code is passed to the callback, and both paths
        // run on the executor.
        if (pair == 0) {
            val result = requestResult.typeface
            executor.execute(TaskRunnable2(4, holder, result))
        } else {
            executor.execute(DispatchRunnable2(holder, pair, 0))
        }
    }


    fun enqueueTask(syncRepo: BlockingSequentialJob) {
        val pendingTasks = first as HashSet<BlockingSequentialJob>
        pendingTasks.add(syncRepo)
        // Starts a job only when none is running. A job added while another runs just waits in the
        // pending set.
        if (second != null) return

        second = syncRepo
        val tokenId = syncRepo.source.createToken()
        // The job that starts becomes the current one and gets a fresh token before its start
        // message is posted.
        syncRepo.token = tokenId

        val handler = syncRepo.handler
        val obj = IdGenerator.counter.getAndIncrement()

        handler.obtainMessage(1, StartMessage(obj, true, SystemClock.elapsedRealtime(), tokenId)).sendToTarget()
    }


    fun setCardPadding(x: Int, y: Int, width: Int, height: Int) {
        val cardView = second as CardView
        cardView.mShadowBounds.set(x, y, width, height)
        val r = cardView.mContentPadding
        // Each side of the padding is the given value plus the content padding on that side. For
        // example, x = 4 with left padding 8 gives 12.
        CardView.c(cardView, x + r.left, y + r.top, width + r.right, height + r.bottom)
    }

// The chat SDK's channel sync token members of ContentRepositoryImpl (which implemented SyncTokenSource for them), as written there.
    override val lastSyncTime: Long?
        get() = (((first as AudioFocusManager).holder as StateBox).value as SyncStatus).channel.lastSyncTime

    override val token: String?
        get() {
            val key = second as MessageSortKey
            val store = AlignmentCompanion.store
            // Any sort order other than the two named ones reads the chronological key.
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
                return token
            }
            return null
        }

    fun resetChannelSyncToken() {
        AppLogger2.debugWithTag(
            LogTag.CHANNEL_SYNC,
            "isChannelSyncCompleted: ${AudioFocusManager.isSyncCompleted()}"
        )
        val key = second as MessageSortKey
        val store = AlignmentCompanion.store
        // Uses the same key choice as token, so a reset writes to the exact key that token reads
        // for the same order.
        val keyStr = when (key) {
            MessageSortKey.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
            MessageSortKey.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
            else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
        }
        store.putString(keyStr, "")
    }


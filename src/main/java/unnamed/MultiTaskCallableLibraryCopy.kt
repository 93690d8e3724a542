// Library copy (served: com.airbnb.android:lottie, com.google.firebase:firebase-messaging, androidx.work:work-runtime; not served: the Sendbird chat SDK's internals): members R8 merged into MultiTaskCallable; kept out of the build.
package unnamed

    // cases of MultiTaskCallable.call's when (kind)
        6 -> {
            // Case 6 loads the named asset synchronously through the view's context. The two
            // branches differ only in the cache key. When the view caches compositions, the key is
            // "asset_" followed by the asset name, so "intro.json" gives "asset_intro.json".
            // Otherwise null is passed and no key is supplied.
            val view = first as LottieAnimationView
            val assetName = second as String
            if (view.cacheComposition) {
                ChannelHelper.loadAssetSync(
                    view.context, assetName, "asset_$assetName",
                )
            } else {
                ChannelHelper.loadAssetSync(
                    view.context, assetName, null,
                )
            }
        }

        7 -> {
            // Case 7 first migrates settings from the legacy store into the current one. It then
            // uses the migrated values to decide whether local data has to be reset before the SDK
            // starts.
            val sdkContext = first as SdkContext
            val cacheCleaner = second as CacheCleaner
            val store = ChatPreferences.store
            val legacyStore = LegacyPreferences.store
            // The app id and the SQLCipher flag are copied whenever the legacy store has them,
            // overwriting current values. The API host is copied only when the current store has
            // none, so an existing current host wins.
            val legacyAppId = legacyStore.getString("KEY_CURRENT_APPID")
            if (legacyAppId != null) {
                store.putString("KEY_CURRENT_APPID", legacyAppId)
            }
            val legacySqlcipherEnabled = legacyStore.getBoolean("KEY_SQLCIPHER_ENABLED")
            if (legacySqlcipherEnabled != null) {
                store.putBoolean("KEY_SQLCIPHER_ENABLED", legacySqlcipherEnabled)
            }
            val legacyApiHost = legacyStore.getString("KEY_CURRENT_API_HOST")
            if (legacyApiHost != null && store.getString("KEY_CURRENT_API_HOST") == null) {
                store.putString("KEY_CURRENT_API_HOST", legacyApiHost)
            }
            val appContext = sdkContext.context
            // Only a stored value of true triggers the reset; null or false leaves the database
            // alone. The reset runs before the app-id check below, so both checks can reset in one
            // call.
            val sqlcipherEnabled = store.getBoolean("KEY_SQLCIPHER_ENABLED")
            if (sqlcipherEnabled != null && sqlcipherEnabled != false) {
                Logger3.i("SqlcipherConfig has changed. Use sqlcipher:$sqlcipherEnabled -> false. Clear cached data and re-initialize db.")
                DatabaseManager.resetDatabase(appContext, cacheCleaner)
            }
            val savedAppId = store.getString("KEY_CURRENT_APPID")
            Logger3.i("savedAppId: $savedAppId")
            // A null or empty saved id counts as "no previous app", so the first start never
            // clears anything. Example: a saved id of "A" with sdkContext.appId "B" passes this
            // check and clears data; a saved "B" does not.
            if (savedAppId != null && savedAppId.length != 0 && savedAppId != sdkContext.appId) {
                Logger3.w("-- The previous app id and current app id is not matched.")
                Logger3.v("isDatabaseSetupFinished: ${DatabaseManager.isDatabaseSetupFinished}")
                // If database setup has not finished, the whole database is reset. Otherwise the
                // database and memory caches are cleared and the legacy store is wiped. The two
                // keys are removed so that the next run sees no saved id and does not clear again.
                if (!DatabaseManager.isDatabaseSetupFinished) {
                    DatabaseManager.resetDatabase(appContext, cacheCleaner)
                } else {
                    cacheCleaner.clearCache(ClearCacheType.DB_AND_MEMORY)
                    legacyStore.clear()
                    store.remove("KEY_CURRENT_APPID")
                    store.remove("KEY_SQLCIPHER_ENABLED")
                }
            }
            // This case yields Unit as its result.
            Unit
        }

        2 -> {
            // Case 2 upserts the given channels into the manager's channel cache, tagging them
            // with ChannelSource.DB as their source.
            val manager = first as ChannelSyncManager
            val channels = second as ArrayList<*>
            manager.channelCache().upsertChannels(channels, ChannelSource.DB)
        }

        4 -> {
            FcmBroadcastProcessor.b(
                first as Context,
                second as Intent,
            )
        }

        3 -> {
            // Case 3 reads the current ConnectionState from the atomic reference when the task
            // runs, not when it was submitted. Whichever state is current at that moment handles
            // the refresh error.
            val manager = first as ConnectionStateManager
            val error = second as SessionError
            InternalLog.i("csm onSessionRefreshError submitted")
            ((manager.stateRef as AtomicReference<*>).get() as ConnectionState).onSessionRefreshError(
                manager,
                error,
            )
            Unit
        }

        8 -> {
            // Case 8 returns a Boolean. It is false when the stat type is not allowed, when no
            // collector exists for its config type, when that collector's flag is set, or when the
            // repository rejects the append.
            val statEvent = first as Stat
            val appProcessState = second as AppProcessState
            val allowedStatTypes = appProcessState.allowedStatTypes
            InternalLog.d(
                "append(stat: $statEvent) in worker. state: ${appProcessState.state}, allowedStatTypes: $allowedStatTypes",
            )
            if (!allowedStatTypes.contains(statEvent.getType())) {
                false
            } else {
                // Starting at false means a missing collector also yields false.
                var isAppended = false
                val storageAppender =
                    appProcessState.collectors[statEvent.getType().getStatConfigType()] as StatCollectorContractImpl?
                if (storageAppender != null) {
                    val statLogger = storageAppender.repository
                    val state = appProcessState.state
                    // An append is attempted only while the collector's flag is not set.
                    isAppended = if (StatFlags.isSet(storageAppender.flag)) {
                        false
                    } else {
                        statLogger.append(state, statEvent)
                    }
                    InternalLog.d("append to repo: ${statLogger.javaClass.simpleName}, appended: $isAppended")
                    // A send is triggered only after a successful append, using the config that
                    // belongs to the stat's config type.
                    if (isAppended) {
                        appProcessState.send(
                            appProcessState.configFor(statEvent.getType().getStatConfigType()),
                            storageAppender,
                            false,
                            0L,
                        )
                    }
                }
                // This value, or the false above, is the result of the whole case.
                isAppended
            }
        }

        9 -> {
            // Case 9 passes a stat status change to every registered collector, each paired with
            // its own config.
            val state = first as AppProcessState
            val type = second as StatStatus
            for ((key, value) in state.collectors) {
                val stats = state.configFor(key)
                InternalLog.d(
                    ">> StatCollectorContractImpl::onStatStatusChanged(${value.statType}) stats: $type",
                )
                // Only DISABLED sets the collector's flag. Other statuses leave the flag as it is,
                // so this case never clears a flag once it is set. While the flag is set, case 8
                // refuses appends for that collector.
                when (type) {
                    StatStatus.DISABLED -> {
                        value.flag.update(true)
                    }
                    else -> Unit
                }
                // The repository is told about every status, including DISABLED, after the flag
                // update.
                value.repository.onStatusChanged(type, stats)
            }
            Unit
        }

        10 -> {
            // Case 10 rebuilds the allowed stat types from the init parameters.
            val state = first as AppProcessState
            val event = second as InitParams
            val mandatoryStatsTypes = state.allowedStatTypes
            // The set is cleared before refilling, so types from an earlier init never linger.
            // Keys unknown to typesByKey are dropped by the intersect, and each known key
            // contributes its whole list. Example: keys {a, x}, where only a maps to [T1, T2],
            // gives the allowed set {T1, T2}.
            mandatoryStatsTypes.clear()
            mandatoryStatsTypes.addAll(
                event.statKeys()
                    .intersect(AnalyticsPublishRules.typesByKey.keys)
                    .mapNotNull { key -> AnalyticsPublishRules.typesByKey[key] }
                    .flatten(),
            )
            // Every collector's repository receives the rebuilt set.
            state.collectors.forEach { (_, value) ->
                value.repository.updateAllowedStatTypes(mandatoryStatsTypes)
            }
            Unit
        }

        1 -> {
            // Case 1 trims cached messages channel by channel. It continues until the tracked
            // database size falls to the cache limit or below. deletedSizeInBytes holds the
            // current size on entry and is updated after each channel.
            val dataSource = first as ChannelDataSource
            val deletedSizeInBytes = second as Ref.LongRef
            val userStore = dataSource.userStore
            val messageDao = dataSource.messageDao
            val defaultComparator = dataSource.defaultComparator
            val started = dataSource.started
            val contextHolder = dataSource.contextHolder
            // The user store is cleared before any channel is loaded.
            userStore.clearDb()
            val channelStore = dataSource.channelStore
            Logger3.v(">> ChannelDataSource::loadAllChannelsWithoutMemCache()")
            // Only GroupChannel results are kept; other result types are dropped by
            // filterIsInstance.
            val loadedChannels = (channelStore.query(
                emptyList<Any>(),
                ChannelQuery(12),
            ) as List<*>).filterIsInstance<GroupChannel>()
            val context = contextHolder.value as SdkContext
            val appCtx = context.context
            val config = context.localCacheConfig
            Logger3.d("emptying the db. currentSize: ${deletedSizeInBytes.element}, maxSize set: ${config.maxSize}MB, order: ${config.order}")

            try {
                // Deleting messages in order of cache policy
                val comparator = when (config.order) {
                    SortBy.MESSAGE_COLLECTION_ACCESSED_AT -> defaultComparator
                    SortBy.CUSTOM -> config.customComparator ?: defaultComparator
                }
                // Channels with no succeeded messages are dropped, since deleting from them frees
                // nothing. The rest are sorted so that the head of the list is deleted first. The
                // list is mutable so that removeFirstOrNull can consume it.
                val cachedChannelInfoList = loadedChannels.map { channel ->
                    CachedBaseChannelInfo(
                        channel,
                        messageDao.countMessages(channel.channelUrl, SendStatus.SUCCEEDED),
                    )
                }.filter { channelInfo ->
                    channelInfo.cachedMessageCount > 0
                }.sortedWith(comparator).toMutableList()

                Logger3.d("total channels: ${loadedChannels.size}, channels sorted to deletion: ${cachedChannelInfoList.size}")
                // Returning here still runs the finally block, so the started flag is reset and
                // the caches are cleared.
                if (cachedChannelInfoList.isEmpty()) return Unit

                val deletedChannels = ArrayList<CachedBaseChannelInfo>()
                // The loop also stops when the list runs out, so it can end with the size still
                // above the limit.
                while (deletedSizeInBytes.element > dataSource.cacheSizeLimit && cachedChannelInfoList.isNotEmpty()) {
                    val channelInfo = cachedChannelInfoList.removeFirstOrNull()
                    if (channelInfo != null) {
                        val channel = channelInfo.channel
                        Logger3.d("deleting messages in channel: ${channel.getUrl()}. messageCount: ${channelInfo.cachedMessageCount}")
                        deletedChannels.add(channelInfo)

                        val channelUrls = listOf(channel.getUrl())
                        val sendStatus = SendStatus.SUCCEEDED

                        // For each channel, the registry entry is cleared first, then its message
                        // chunks are reset, then its succeeded messages are deleted. The second
                        // part of the deleteMessages result is read as the number of bytes
                        // removed.
                        dataSource.cacheRegistry.clearChannels(channelUrls)
                        channelStore.resetMessageChunks(channelUrls)
                        val deletedMessageSize =
                            (messageDao.deleteMessages(channelUrls, sendStatus).second as Number).toLong()

                        // When this query returns true, the real size of the sendbird_master.db
                        // file is read. Otherwise the size is estimated by subtracting the deleted
                        // bytes, clamped at zero. Example: 10000 bytes with 12000 deleted gives 0,
                        // not -2000.
                        deletedSizeInBytes.element = if (messageDao.query(false, false, MessageQuery(25)) as Boolean) {
                            appCtx.getDatabasePath("sendbird_master.db").length()
                        } else {
                            val estimatedReducedSize = deletedSizeInBytes.element - deletedMessageSize
                            Logger3.d("deletedSize: $deletedMessageSize, estimatedReducedSize: $estimatedReducedSize")
                            if (estimatedReducedSize < 0L) 0L else estimatedReducedSize
                        }
                        Logger3.d("dbSize after deleting channel ${channel.getUrl()}: ${deletedSizeInBytes.element}")
                    }
                }
                Logger3.d("dbSize after all deletion: ${appCtx.getDatabasePath("sendbird_master.db").length()}B, deleted channels(${deletedChannels.size}): $deletedChannels")
            } finally {
                // This runs on a normal return and on an exception alike. It resets the started
                // flag and clears the data source's caches.
                started.set(false)
                dataSource.clearCaches()
            }
            Unit
        }

// Moved here (cases of the when in MultiTaskCallable.kt).
        else -> {
            // This case applies a finished worker's result to its work spec. It returns true when
            // the work was rescheduled or put back in the queue, and false otherwise.
            val result = first as WorkerResultState
            val worker = second as WorkerRunner

            val workDescription = worker.workDescription
            val workerId = worker.workSpecId
            val workSpecDao = worker.workSpecDao
            val workSpec = worker.workSpec

            when (result) {
                is FinishedResult -> {
                    val workerResult = result.result
                    val state = workSpecDao.getState(workerId)
                    val progressDao = worker.workDatabase.progressDao()
                    DbTransactions.perform(progressDao.database, false, true, ProgressQuery(workerId, 22))

                    // A missing state means there is no spec to update, so nothing is done and
                    // false is returned.
                    if (state != null) {
                        // The result is applied only while the spec is RUNNING. Any other
                        // unfinished state is rescheduled and returns true, and a finished state
                        // is left as it is.
                        if (state == WorkState.RUNNING) {
                            if (workerResult is WorkSuccess) {
                                WorkLogger.get().debug(WorkerRunnerLog.TAG, "Worker result SUCCESS for $workDescription")
                                // Periodic work is never marked SUCCEEDED here; it is reset so it
                                // can run again.
                                if (workSpec.isPeriodic()) {
                                    worker.resetPeriodic()
                                } else {
                                    // One-off work is marked SUCCEEDED and its output is stored
                                    // before any dependents are released.
                                    workSpecDao.setState(WorkState.SUCCEEDED, workerId)
                                    val output = workerResult.outputData
                                    DbTransactions.perform(workSpecDao.database, false, true, OutputQuery(output, workerId, 11))
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = worker.dependencyDao
                                    // A dependent is enqueued only if it is BLOCKED and the
                                    // dependency query returns true. All dependents released in
                                    // one pass share the timestamp taken before the loop.
                                    for (dependentId in dependencyDao.getDependentWorkIds(workerId)) {
                                        if (workSpecDao.getState(dependentId) == WorkState.BLOCKED &&
                                            (DbTransactions.perform(
                                                dependencyDao.database,
                                                true,
                                                false,
                                                DependencyQuery(dependentId, 6),
                                            ) as Boolean)
                                        ) {
                                            WorkLogger.get().debug(WorkerRunnerLog.TAG, "Setting status to enqueued for $dependentId")
                                            workSpecDao.setState(WorkState.ENQUEUED, dependentId)
                                            workSpecDao.setLastEnqueueTime(currentTimeMillis, dependentId)
                                        }
                                    }
                                }
                            } else {
                                WorkLogger.get().debug(WorkerRunnerLog.TAG, "Worker result FAILURE for $workDescription")
                                if (workSpec.isPeriodic()) {
                                    worker.resetPeriodic()
                                } else {
                                    // A null result is treated as a plain WorkFailure.
                                    worker.setFailed(workerResult ?: WorkFailure())
                                }
                            }
                            false
                        } else if (!state.isFinished()) {
                            worker.reschedule(-512)
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                is FailedResult -> {
                    // FailedResult follows the same path as a failure above: periodic work is
                    // reset, and one-off work is marked failed with the given result.
                    val workerResult = result.result
                    WorkLogger.get().debug(WorkerRunnerLog.TAG, "Worker result FAILURE for $workDescription")
                    if (workSpec.isPeriodic()) {
                        worker.resetPeriodic()
                    } else {
                        worker.setFailed(workerResult)
                    }
                    false
                }
                is ResetStatusResult -> {
                    val backoffReason = result.reason
                    // interrupted is compared with true, so a null value counts as not
                    // interrupted.
                    if (workSpec.interrupted == true) {
                        WorkLogger.get().info(WorkerRunnerLog.TAG, "Worker ${workSpec.workerClassName} was interrupted. Backing off.")
                        worker.reschedule(backoffReason)
                        true
                    } else {
                        val state = workSpecDao.getState(workerId)

                        // Unfinished work is put back to ENQUEUED, with the stop reason recorded
                        // and the schedule-requested time set to -1L, and true is returned.
                        // Finished or missing work is left untouched.
                        if (state != null && !state.isFinished()) {
                            WorkLogger.get().info(WorkerRunnerLog.TAG, "Status for $workerId is $state; not doing any work and rescheduling for later execution")
                            workSpecDao.setState(WorkState.ENQUEUED, workerId)
                            workSpecDao.setStopReason(backoffReason, workerId)
                            workSpecDao.setScheduleRequestedAt(-1L, workerId)
                            true
                        } else {
                            WorkLogger.get().info(WorkerRunnerLog.TAG, "Status for $workerId is $state ; not doing any work")
                            false
                        }
                    }
                }
            }
        }

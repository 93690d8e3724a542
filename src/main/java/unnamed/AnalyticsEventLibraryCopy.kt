// Library copy (not served: the Sendbird chat SDK's internals (its BaseDataSource database jobs), kotlin-reflect (its @NotNull violation reports)): members R8 merged into AnalyticsEvent; kept out of the build.
package unnamed

    /**
     * Returns the job's result. A closed database, a null handle, a null result or any throwable
     * all yield fallbackState instead.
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
            // A full disk turns caching off without clearing cached data; any other failure also
            // clears it.
            handleDbError(e, false)
        } catch (e: Throwable) {
            handleDbError(e, true)
        }
        return fallbackState
    }

    open fun runManualMigration() {
        AppLogger2.dev(
            ">> ChannelDataSourceImpl::runManualMigration(" +
                (getChatContext().useCaching as AtomicBoolean).get() + ")"
        )
        if ((getChatContext().useCaching as AtomicBoolean).get()) {
            for (item in getMigrationTargets()) {
                val target = item as MigrationTarget
                val sharedPreferences = LocalPrefs.store
                // The flag is shared by every target, so after one target completes, the rest are
                // skipped.
                if (sharedPreferences.getBooleanOrNull("KEY_MIGRATION_MESSAGE_COLUMN_FILL_COMPLETED") == true) {
                    continue
                }
                try {
                    // When the job cannot run, addDbJob hands back the false passed in. A
                    // non-Boolean result fails the cast here and is logged as a warning.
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

    open fun addDbJob(`object`: Serializable, callback: CallbackContext): Any? {
        val str = "BaseDataSource::addDbJob(). useCaching: "

        val str2 = ", currentUser: "

        AppLogger2.dev(
            str + (getChatContext().useCaching as AtomicBoolean).get() + str2 + getChatContext().currentUser() +
                ", db opened: " + getDatabaseState().isOpen
        )

        // The job runs only when caching is on, not disabled by the chat context, and the database
        // is open. Otherwise the object comes back unchanged.
        return if ((getChatContext().useCaching as AtomicBoolean).get() &&
            !getChatContext().isCachingDisabled() &&
            getDatabaseState().isOpen
        ) {
            runDbJob(callback, `object`)
        } else `object`
    }

    /**
     * The caching flags are ignored here; only a closed database skips the job.
     */
    open fun addDbJobForced(`object`: Serializable, shouldRunPendingJob: Boolean, callback: CallbackContext): Any? {
        AppLogger2.dev("BaseDataSource::addDbJobForced(). db opened: " + getDatabaseState().isOpen)
        if (!getDatabaseState().isOpen) {
            return `object`
        }
        if (shouldRunPendingJob) {
            try {
                // The caller blocks on the executor's result. A null future or a null result is
                // thrown and logged, and then the job runs again on the calling thread.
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

    @Synchronized
    open fun handleDbError(e: Throwable, clearCache: Boolean) {
        AppLogger2.devWarn(Log.getStackTraceString(e))
        // compareAndSet means only the first error after caching was on clears data; later errors
        // only log.
        if ((getChatContext().useCaching as AtomicBoolean).compareAndSet(true, false)) {
            AppLogger2.dev("clearCachedData: $clearCache")
            if (clearCache) {
                val error = CachedDataCleaner.clear((getChatContext().appHolder as ApplicationHolder).context, null)
                AppLogger2.devInfo("++ clearing cached data finished.")
                AppLogger2.dev("++ clearing cached data error: " + Log.getStackTraceString(error))
            }
        }
    }

    abstract fun getChatContext(): ChatContext


    abstract fun getDatabase(): DbHandle?


    abstract fun getDatabaseState(): DatabaseState


        @JvmStatic
        fun reportReceiverValueNullViolation(code: Int): Nothing {
            // Codes 1 and 2 describe a null return and throw IllegalStateException; any other code
            // describes a null argument and throws IllegalArgumentException. For example, code 1
            // reports that AbstractReceiverValue.getType must not return null.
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

        @JvmStatic
        fun reportAnnotatedNullViolation(code: Int): Nothing {
            // Code 1 describes a null return and throws IllegalStateException; any other code
            // describes the null "annotations" argument and throws IllegalArgumentException.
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

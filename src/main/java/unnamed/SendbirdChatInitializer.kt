/*
 * Holds the process-wide chat SDK state and runs its lifecycle. init checks the app ID and either
 * reuses a matching earlier setup or does a full restart. A full restart stops the old executors,
 * runs their pending tasks, and submits a fresh main-instance build on new executors. getChatMain
 * submits a task to that executor and waits up to seven seconds for it while a build is in
 * progress. initDatabase opens the local cache and, if that fails, drops to no-cache mode and
 * wipes stored data. init and shutdown both reset the shared fields chatMain, initParamsRef,
 * initInProgress and dbSetupFinished, and isInitialized reads the last two of them.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.File
import java.lang.ref.WeakReference
import java.security.Security
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.conscrypt.Conscrypt

/**
 * Sendbird Chat를 관리하는 싱글톤 오브젝트
 */
object SendbirdChatInitializer {
    /**
     * Identifies this SDK as the chat product on the Android platform, with a fixed version
     * string.
     */
    val sdkMetadata: SdkMetadata = SdkMetadata(
        product = SdkProduct.CHAT,
        platform = SdkPlatform.ANDROID,
        version = "4.36.4",
    )

    init {
        ConcurrentHashMap<Any, Any>()
    }

    val connectionCache: ConcurrentHashMap<Any, SendbirdChatMainContext> = ConcurrentHashMap()

    /**
     * Null until the first init. Every full init replaces it with a freshly named executor, and
     * shutdown stops it.
     */
    var ceExecutor: ExecutorService? = null

    /**
     * Runs the main-instance build, the same-init task and the idle task that getChatMain waits
     * on, so that wait goes through this executor.
     */
    var cmceExecutor: ExecutorService? = null

    /**
     * Created once together with the object; neither init nor shutdown replaces it.
     */
    val dbExecutor: ExecutorService = "sbc_we".toNamedExecutor()

    /**
     * 초기화된 SendbirdChatMain 인스턴스
     */
    var chatMain: SendbirdChatMain? = null

    /**
     * Being weak, it does not keep the params alive. isSameInitParams reads it only while no
     * chatMain exists yet.
     */
    var initParamsRef: WeakReference<InitParams>? = null
    /**
     * Set just after the build task is submitted and cleared by shutdown or by a new full init.
     * getChatMain waits only while this is true and chatMain is still null.
     */
    var initInProgress: Boolean = false
    /**
     * Set to true when initDatabase ends, whether it succeeds or fails. init and shutdown set it
     * back to false.
     */
    var dbSetupFinished: Boolean = false

    fun shutdown(mode: StorageMode2) {
        // Any failure is swallowed, including an error from getChatMain or a missing instance
        // hitting the !!, so the executors and flags below are still reset.
        try {
            getChatMain(callingDbSetupFinished = false)!!.run {
                destroy2(mode)
                // Marks the SDK inactive for the context the instance was initialized with.
                SdkConfig.setActive(this.connection.initParams.context, false)
            }
        } catch (ignored: Exception) { }

        // The executors are stopped but not set to null, so a later init still finds them and
        // calls shutdownNow on them before replacing them.
        cmceExecutor?.shutdownSafely()
        ceExecutor?.shutdownSafely()

        dbSetupFinished = false
        initParamsRef = null
        chatMain = null
        initInProgress = false
    }

    /**
     * 현재 로그인된 [User3] 반환 or null
     */
    fun getCurrentUser(): User3? {
        return try {
            // Passing true logs an error if database setup has not finished yet. Any failure to
            // get the instance returns null.
            getChatMain(true)!!.connection.currentUser()
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * 초기화 파라미터와 기존 초기화 파라미터가 동일한지
     */
    fun isSameInitParams(params: InitParams): Boolean {
        val paramsRef: WeakReference<InitParams>? = initParamsRef
        val inProgressParams: InitParams? = paramsRef?.get()
        val previousInitParams: InitParams? = chatMain?.connection?.initParams
        val previousUseLocalCache: Boolean? = chatMain?.let { it.connection.useLocalCache.get() }

        // With an existing instance, the check compares against that instance's own init params
        // and also requires local caching to still be on. Otherwise it compares against the weakly
        // held in-flight params, which may already have been collected. For example, the same
        // appId, cache config and store give false once a database failure has turned
        // useLocalCache off, which forces a full re-init.
        val isSameInitParams: Boolean = if (previousUseLocalCache != null) {
            previousInitParams != null &&
                previousInitParams.appId == params.appId &&
                previousInitParams.localCacheConfig == params.localCacheConfig &&
                previousInitParams.store == params.store &&
                previousUseLocalCache == true
        } else {
            inProgressParams != null && inProgressParams.appId == params.appId &&
                inProgressParams.localCacheConfig == params.localCacheConfig &&
                inProgressParams.store == params.store
        }

        AppLogger2.debug("current params: $params, previous main params: ${chatMain?.connection?.initParams}, initParamsInProgress: $inProgressParams, same params: $isSameInitParams")

        return isSameInitParams
    }

    /**
     * 이전 초기화 / 연결된 [SendbirdChatMain] 인스턴스 반환
     *
     * @param callingDbSetupFinished: db 설정이 끝나지 않았을 때 에러 로그를 남길지 여부
     */
    fun getChatMain(callingDbSetupFinished: Boolean): SendbirdChatMain? {
        // SendbirdChatMain 인스턴스가 준비 될때 까지 최대 7초 대기
        if (chatMain == null && this.initInProgress) {
            try {
                // Blocks for at most 7 seconds on the submitted task's future. A timeout, an
                // interruption or a null future is ignored, and the chatMain check below decides
                // the outcome.
                cmceExecutor.submitSafely(IdleTask(2))
                    ?.get(7L, TimeUnit.SECONDS)
            } catch (ignored: Exception) { }
        }

        return chatMain?.also {
            // This only logs; the instance is returned even though its database may not be ready.
            if (!dbSetupFinished && callingDbSetupFinished) {
                AppLogger2.error("SendbirdChat db setup is not finished yet.")
            }
        } ?: run {
                val errorMsg: String = "SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init()."

                AppLogger2.error(errorMsg)
                // The error is logged first and then raised. If raiseError returns instead of
                // throwing, the method returns null.
                errorMsg.raiseError()

                return null
            }
    }

    fun initDatabase(chatMain: SendbirdChatMain, context: Context, appId: String, callback: InitCallback) {
        val connection: SendbirdChatMainContext = chatMain.connection

        try {
            // The latch passed to openDatabase lets this thread block until it is counted down or
            // 60 seconds pass.
            val latch = CountDownLatch(1)

            val applicationContext: Context = context.applicationContext
            chatMain.openDatabase(applicationContext, ShortDramaStateField(callback, latch))
            if (latch.await(60L, TimeUnit.SECONDS)) {
                val preferences = ReportWithTypeRepository.preferences
                // On success, the app ID and a disabled SQLCipher flag are written to preferences
                // before setup is marked finished and the callback is told.
                preferences.putString("KEY_CURRENT_APPID", appId)
                preferences.putBoolean("KEY_SQLCIPHER_ENABLED", false)

                dbSetupFinished = true

                callback.onSuccess()
            } else {
                // The timeout is thrown into the catch below, so it takes the same fallback path
                // as a failed open.
                throw SessionError("Db initialize took more than 60 seconds.", 800700)
            }
        } catch (e: Throwable) {
            AppLogger2.warn("++ Changing to useLocalCache=false mode from exception:\n" + Log.getStackTraceString(e))
            // Switches to no-cache mode only if caching was on. After this, a later init with the
            // same params no longer matches in isSameInitParams.
            connection.useLocalCache.compareAndSet(true, false)

            // Deletes the database file and the stored keys so the next cache setup starts empty.
            clearCachedDataBlocking(context, chatMain)

            // Setup is still marked finished, so isInitialized and the check in getChatMain treat
            // the failed open as complete.
            dbSetupFinished = true

            callback.onError(SessionError(800700, e))
        }
    }

    fun init(params: InitParams, handler: InitResultCallback) {
        // region 로거 설정
        // logLevel 받을 때, internal 레벨은 verbose 레벨로 설정
        if (AppLogger2.minLevel.order > LogLevel3.DEV.order) {
            AppLogger2.minLevel = when (params.logLevel) {
                LogLevel.VERBOSE -> LogLevel3.VERBOSE
                LogLevel.DEBUG -> LogLevel3.DEBUG
                LogLevel.INFO -> LogLevel3.INFO
                LogLevel.WARN -> LogLevel3.WARN
                LogLevel.ERROR -> LogLevel3.ERROR
                LogLevel.NONE -> LogLevel3.NONE
            }.let { if (it == LogLevel3.INTERNAL) LogLevel3.VERBOSE else it }

            // The core logger's level goes through its own enum and then a second level enum
            // before it is assigned.
            CoreLogger.minLevel = when (params.logLevel) {
                LogLevel.VERBOSE -> CoreLogLevel.VERBOSE
                LogLevel.DEBUG -> CoreLogLevel.DEBUG
                LogLevel.INFO -> CoreLogLevel.INFO
                LogLevel.WARN -> CoreLogLevel.WARN
                LogLevel.ERROR -> CoreLogLevel.ERROR
                LogLevel.NONE -> CoreLogLevel.NONE
            }.let {
                when (it) {
                    CoreLogLevel.VERBOSE -> LogLevel2.VERBOSE
                    CoreLogLevel.DEBUG -> LogLevel2.DEBUG
                    CoreLogLevel.INFO -> LogLevel2.INFO
                    CoreLogLevel.WARN -> LogLevel2.WARN
                    CoreLogLevel.ERROR -> LogLevel2.ERROR
                    CoreLogLevel.NONE -> LogLevel2.NONE
                }
            }.let { if (it == LogLevel2.INTERNAL) LogLevel2.VERBOSE else it }
        }
        // endregion

        AppLogger2.info("init: $params")

        // region 애플리케이션ID 확인
        if (params.appId.isBlankString()) {
            val errorMsg = "App ID should contain a valid value."

            AppLogger2.error(errorMsg)
            // A blank app ID is reported through an action run on the handler, not thrown. init
            // then returns without touching any state.
            ChatHelper.runOnHandler(handler, ActionLambda3(handler, 12))

            return
        }
        // endregion

        // region 기존 초기화 상태 확인
        val previousChatMain: SendbirdChatMain? = chatMain
        if (isSameInitParams(params = params)) {
            AppLogger2.debug("same init. useCaching: true isDbOpened = ${previousChatMain?.database?.value?.isOpened}, isDatabaseSetupFinished = $dbSetupFinished")
            // A matching setup is not rebuilt; instead a same-init task is queued on the current
            // executor to answer the handler.
            cmceExecutor?.submitSafely(SameInitTask(params, handler, 0))
            return
        }
        // endregion

        // region 대기 중인 작업 정리, initParamsRef chatMain initInProgress 초기화, executor 재생성
        val holder: ArrayList<Runnable> = ArrayList<Runnable>()
        // shutdownNow takes the queued tasks from both old executors, and they are run
        // synchronously on the caller's thread below, so queued work is still executed.
        cmceExecutor?.let { holder.addAll(it.shutdownNowSafely()) }
        ceExecutor?.let { holder.addAll(it.shutdownNowSafely()) }

        // State is reset before the drained tasks run, so those tasks see no chatMain and no init
        // in progress.
        initParamsRef = WeakReference(params)
        chatMain = null
        initInProgress = false

        for (element in holder) {
            element.run()
        }
        // The timestamp in each name sets the new executors apart from the ones just shut down.
        cmceExecutor = ("sbc_cmce_${System.currentTimeMillis()}").toNamedExecutor()
        ceExecutor = ("sbc_ce_${System.currentTimeMillis()}").toNamedExecutor()
        // endregion

        // region 글로벌 설정 초기화
        SdkSettings.update(ParamProvider.defaults)
        // endregion

        // region SDK 설정
        val context: Context = params.context
        SdkConfig.setActive(context, true)
        // endregion

        // region sendbirdChatMain 초기화 작업 실행
        dbSetupFinished = false
        // The build task also receives the previous instance and this object. initInProgress is
        // set only after the task has been submitted.
        cmceExecutor.submitSafely(InitChatMainTask(context, previousChatMain, params, handler, this))
        initInProgress = true
        // endregion
    }

    /**
     * 캐시된 데이터 비우기
     */
    fun clearCachedDataBlocking(context: Context, current: SendbirdChatMain?): SessionError? {
        AppLogger2.dev("clearCachedDataBlocking")

        // Every outcome is turned into a result value instead of an exception: either the delete
        // result or the caught error.
        val result = try {
            // Without an explicit instance, this falls back to getChatMain, which may wait up to 7
            // seconds. A failure there only means there is nothing to stop.
            val chatMain: SendbirdChatMain? = current ?: try {
                getChatMain(callingDbSetupFinished = false)
            } catch (e: Exception) {
                AppLogger2.dev("clearCachedDataBlocking: chatMain is not initialized yet. ${e.message}")
                null
            }

            try {
                if (chatMain != null) {
                    // Caching jobs are stopped and the database is closed before its file is
                    // deleted. Failures here are only logged, so deletion still goes ahead.
                    chatMain.stopLocalCachingJobs2(StorageMode2.DB_ONLY)
                    chatMain.database.value.closeDatabase()
                }
            } catch (e: Exception) {
                AppLogger2.dev("clearCachedDataBlocking: ${e.message}")
            }

            AppLogger2.dev("deleteDatabase()")

            val dbFile: File = context.getDatabasePath("sendbird_master.db")
            // A missing database file counts as successfully deleted.
            val deleted: Boolean = if (dbFile.exists()) {
                AppLogger2.dev("deleteDatabase() dbFile exists")
                dbFile.delete()
            } else {
                AppLogger2.dev("deleteDatabase() dbFile doesn't exist")
                true
            }

            // 저장소를 비우되 changelog 기준 시각은 유지
            AlignmentCompanion.instance.run {
                // Every stored key is cleared except the changelog base timestamp, which is read
                // before the clear and written back afterwards.
                initialize(context)
                getNumber("KEY_CHANGELOG_BASE_TS").also {
                    clear()

                    it?.let {
                        putLong("KEY_CHANGELOG_BASE_TS", it.toLong())
                    }
                }
            }

            Connected2(deleted)
        } catch (e: Throwable) {
            val error = "Exception in deleting database. ${Log.getStackTraceString(e)}"

            AppLogger2.dev(error)

            Disconnected(SessionError(0, e))
        }

        // null means success. A failed delete becomes a new error, and a caught exception returns
        // its wrapped error.
        return when (result) {
            is Connected2 -> if (result.success) null else SessionError("Failed to clear cached data.", 800700)
            is Disconnected -> result.error
        }
    }

    fun initConscrypt() {
        val status = "initConscrypt"
        AppLogger2.debug(status)

        try {
            // Inserts Conscrypt at the first provider position so it is preferred. The returned
            // position is -1 if the provider was already installed.
            val i: Int = Security.insertProviderAt(Conscrypt.newProvider(), 1)
            AppLogger2.debug("conscrypt inserted at $i")
        } catch (e: NoClassDefFoundError) {
            // A missing Conscrypt class is logged only below Android 10; on newer versions it is
            // ignored silently.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AppLogger2.warn("[SendbirdChat] Couldn't locate conscrypt dependency from your build.gradle. If this is intended, you can safely ignore this log.\nDetail error = ${Log.getStackTraceString(e)}")
            }
        } catch (e: Throwable) {
            AppLogger2.warn("[SendbirdChat] TLS 1.3 might be disabled for some unknown reason. If this is intended, you can safely ignore this log.\nDetailed error = ${Log.getStackTraceString(e)}")
        }
    }

    fun isInitialized(): Boolean {
        // True only when an init has started and its database setup has ended, whether it
        // succeeded or failed.
        return initInProgress && dbSetupFinished
    }
}

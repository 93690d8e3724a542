/*
 * Bundles many unrelated data, network and UI helpers into one holder. Each constructor sets a
 * numeric kind and fills three untyped slots, and each method casts those slots to the types it
 * expects, so a method only works on an instance built by a constructor whose slot layout matches
 * it; otherwise the cast throws ClassCastException. Network methods build a request object and
 * hand it to an ApiExecutor or a remote source, then map the response into app models, using empty
 * defaults for missing values. Profile methods write preferences first and then update analytics
 * identity. The slots are mutable, and launchInScope is the only method that locks before it
 * replaces them.
 */
package unnamed


import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.ui.PlayerControlView
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.data.remote.source.ProvisionRemoteDataSource
import com.ralromex.core.data.remote.source.home.PopUpRemoteDataSource
import com.ralromex.core.data.remote.source.prerelease.PrereleaseRemoteDataSource
import com.ralromex.core.data.remote.source.service.ProvisionApiService
import com.ralromex.core.data.remote.source.service.home.BackOfficePopUpService
import com.ralromex.inappbilling.InAppBilling
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import io.hackle.android.Hackle
import io.hackle.android.app
import java.io.File
import java.io.FileOutputStream
import java.security.InvalidAlgorithmParameterException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class AppDataManager : PopUpRemoteDataSource, ProvisionRemoteDataSource {

    /**
     * Tag written by every constructor to record which slot layout it used; the methods below read
     * the slots directly and never branch on this value.
     */
    @JvmField
    val kind: Int

    /**
     * First dependency; its type depends on the constructor, and the pager getters need it to be a
     * zero-argument function that returns a Number.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second dependency; the pager getters need it to hold a PagerLayoutInfo, and launchInScope
     * replaces it when the scope's job has ended.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third dependency; getValue returns it as it is, and launchInScope replaces it together with
     * secondary.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * If secondary is null this throws UninitializedPropertyAccessException; if it holds another
     * type the cast throws first. Every pager getter below goes through this, so each one fails
     * the same way.
     */
    val layoutInfo: PagerLayoutInfo
        get() = secondary as PagerLayoutInfo?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")

    /**
     * The function in primary is called on every read, so the count is never cached and follows
     * the current data.
     */
    val itemCount: Int
        get() = ((primary as () -> Any?).invoke() as Number).toInt()

    /**
     * Adds the prefetch margin to the last visible index and clamps the sum to the last item.
     * Example: last visible 7, beyond-viewport count 2, 9 items gives min(9, 8) = 8. Long
     * arithmetic keeps the sum from overflowing before the clamp. With no visible pages, or with
     * zero items, the result is -1.
     */
    val lastVisibleIndex: Int
        get() = if (layoutInfo.visiblePagesInfo.isEmpty()) -1
               else (layoutInfo.visiblePagesInfo.last().index.toLong() + layoutInfo.beyondViewportPageCount)
                    .coerceAtMost(itemCount.toLong() - 1L)
                    .toInt()

    /**
     * Distance between the end of the last visible page (offset plus size plus spacing) and the
     * viewport end, taken as an absolute value. Example: offset 900, size 300, spacing 20,
     * viewport end 1080 gives 140.
     */
    val remainingScrollDistance: Int
        get() = if (layoutInfo.visiblePagesInfo.isEmpty()) 0
               else Math.abs(layoutInfo.visiblePagesInfo.last().offset + layoutInfo.pageSize +
                       layoutInfo.pageSpacing - layoutInfo.viewportEndOffset)

    // How far the first visible item sticks out before the viewport start
    val leadingOffset: Int
        get() {
            // With no visible pages there is nothing sticking out, so 0.
            if (layoutInfo.visiblePagesInfo.isEmpty()) {
                return 0
            }
            // Subtracting the start offset makes the position relative to the viewport start.
            // Example: first offset -40, start 0 gives 40; a positive offset such as 10 is dropped
            // to 0.
            val offset = layoutInfo.visiblePagesInfo.first().offset + -layoutInfo.viewportStartOffset
            return Math.abs(if (offset <= 0) offset else 0)
        }

    /**
     * Subtracts the prefetch margin and clamps to 0. Example: first visible 1, beyond count 2
     * gives -1, which is raised to 0. With no visible pages the result is -1.
     */
    val firstVisibleIndex: Int
        get() = if (layoutInfo.visiblePagesInfo.isEmpty()) -1
               else (layoutInfo.visiblePagesInfo.first().index.toLong() - layoutInfo.beyondViewportPageCount)
                    .coerceAtLeast(0L)
                    .toInt()

    val hasVisibleItems: Boolean
        get() = layoutInfo.visiblePagesInfo.isNotEmpty()

    // Constructors
    /** The pre-release clips (SwitchingProvider case 48): the clip source, the client's codes, the dispatchers. */
    constructor(dataSource: PrereleaseRemoteDataSource, networkConfig: NetworkConfig, dispatchers: DispatcherProvider) {
        // Slot order here is data source, dispatchers, network config, which differs from the next
        // constructor.
        kind = 19
        primary = dataSource
        secondary = dispatchers
        tertiary = networkConfig
    }

    constructor(dataSource: PrereleaseRemoteDataSource, imageUrls: ImageUrlBuilder, clientInfo: ClientInfo) {
        // fetchPrereleaseClips needs this layout: the data source in primary and a ClientInfo in
        // tertiary.
        kind = 19
        primary = dataSource
        secondary = imageUrls
        tertiary = clientInfo
    }

    constructor(service: ProvisionApiService, executor: ApiExecutor, serviceFactory: ApiServiceFactory) {
        // Provision layout: getProvisionInfoStream runs through the executor in secondary, and the
        // environment variant asks the factory in tertiary for a new service.
        kind = 24
        primary = service
        secondary = executor
        tertiary = serviceFactory
    }

    constructor(executor: ApiExecutor, config: PopUpConfig, service: BackOfficePopUpService) {
        // Pop-up layout: fetchBackOfficeInfo runs through the executor in primary, and the request
        // block gets this instance so it can reach the service in tertiary.
        kind = 16
        primary = executor
        secondary = config
        tertiary = service
    }

    constructor(api: UserApiClient, clientInfo: ClientInfo, deviceTypeProvider: DeviceTypeProvider) {
        // Layout used by fetchUserInfo and sendEvent: API client, client codes, device type
        // source.
        kind = 25
        primary = api
        secondary = clientInfo
        tertiary = deviceTypeProvider
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        // General constructor that sets every slot directly, for example the function and
        // PagerLayoutInfo that the pager getters read.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(cacheSource: CacheSource, metrics: CacheMetrics) {
        // Each instance gets its own concurrent map, which getValue hands out.
        kind = 10
        primary = cacheSource
        secondary = metrics
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    constructor(owner: ScopeOwner) {
        // The job in secondary takes the owner scope's job as its parent, and tertiary is a scope
        // over the owner context plus that job. launchInScope rebuilds both in the same way.
        kind = 0
        primary = owner
        val parent = ScopeSupport.scopeOf(owner).coroutineContext.get(JobKeys.JOB) as ParentJob?
        secondary = ScopeJob(parent)
        tertiary = ScopeFactory.create(ScopeSupport.scopeOf(owner).coroutineContext.plus(secondary as ScopeJob))
    }

    /**
     * The profile repository as the DI builds it (CoreComponent.profileRepository()): kind 22 over
     * the profile store of the profile manager's preferences and analytics, the profile API source,
     * and a notifier that hands a profile change to the profile manager's Hackle tracker.
     */
    constructor(profileManager: ProfileManager, remoteSource: ProfileRemoteSource, crashReporter: CrashReporter) {
        kind = 22
        // Wraps the manager's preferences and a tracker over its analytics into the store that the
        // profile methods read from primary.
        primary = ProfileStore(profileManager.preferences, AnalyticsTracker(profileManager.analytics))
        secondary = remoteSource
        tertiary = ProfileNotifier { }
    }

    constructor(profileStore: ProfileStore, holder: ValueNode, notifier: ProfileNotifier) {
        // Layout used by fetchContentDetail: secondary must be a ValueNode whose value is an
        // ApiExecutor.
        kind = 22
        primary = profileStore
        secondary = holder
        tertiary = notifier
    }

    constructor(upstreamFactory: androidx.media3.datasource.DataSource.Factory, cacheProvider: CacheProvider, executor: ExecutorService) {
        // Layout used by createDownloader: upstream factory, cache provider, and executor, which
        // is passed on as a plain Executor.
        kind = 8
        primary = upstreamFactory
        secondary = cacheProvider
        tertiary = executor
    }

    constructor(runner: TaskRunner) {
        // primary and secondary are assigned before DispatchBlock receives this, so the block gets
        // an instance whose task slots are already filled.
        kind = 9
        primary = PendingTasks(0)
        secondary = TaskQueue()
        tertiary = DispatchBlock(21, this, runner)
    }

    constructor(preferences: PreferenceStore, purchaseNotifier: PurchaseNotifier) {
        // Each instance creates its own InAppBilling.
        kind = 13
        primary = preferences
        secondary = purchaseNotifier
        tertiary = InAppBilling()
    }

    constructor(countSource: ItemCountSource) {
        // Only primary is set; secondary and tertiary stay null.
        kind = 11
        primary = countSource
    }

    constructor(section: ContentSection, items: List<*>, parent: AppDataManager) {
        // Keeps a reference to another manager, the parent, in tertiary.
        kind = 17
        primary = section
        secondary = items
        tertiary = parent
    }

    constructor(items: List<*>, filter: ItemFilter, defaults: List<*>, extraFilter: ItemFilter) {
        // Stores items, filter and defaults; extraFilter goes into no slot.
        kind = 4
        primary = items
        secondary = filter
        tertiary = defaults
    }

    constructor(player: PlayerControlView, transport: View, detailPane: ViewGroup) {
        // Slot order differs from the parameter order: primary holds the transport view, so
        // hideOnError hides the transport for this kind.
        kind = 14
        tertiary = player
        primary = transport
        secondary = detailPane
    }

    // Methods
    fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend ScopeHandle.() -> Unit
    ): kotlinx.coroutines.Job {
        // The launch runs as soon as it is scheduled.
        val start = kotlinx.coroutines.CoroutineStart.DEFAULT
        // The lock keeps two callers from rebuilding the scope at the same time, or from launching
        // into a scope that is half replaced.
        synchronized(this) {
            // Recreate the scope once its job has been cancelled or has finished
            if ((secondary as ScopeJob).isCancelled || (secondary as ScopeJob).isCompleted) {
                val parent = ScopeSupport.scopeOf(primary as ScopeOwner).coroutineContext.get(JobKeys.JOB) as ParentJob?
                secondary = ScopeJob(parent)
                tertiary = ScopeFactory.create(
                    ScopeSupport.scopeOf(primary as ScopeOwner).coroutineContext.plus(secondary as ScopeJob)
                )
            }
            // The launch happens inside the lock, so it always targets the scope that was just
            // checked or rebuilt.
            return CoroutineBuilders.launch(tertiary as ScopeHandle, context, start, block)
        }
    }

    override suspend fun getProvisionInfoStream(platform: String, version: String): ProvisionInfoResponse {
        // Passes this instance so the request block can call the service held in primary.
        return (secondary as ApiExecutor).execute(ProvisionRequestBlock(this, version, platform, null, 7)) as ProvisionInfoResponse
    }

    override suspend fun getProvisionInfoStreamWithEnvironment(
        platform: String,
        version: String,
        environment: Environment
    ): ProvisionInfoResponse {
        // Builds a fresh provision service on every call through the factory in tertiary instead
        // of using the one in primary.
        val service = (tertiary as ApiServiceFactory).create(ProvisionApiService::class.java, ApiClientType.PROVISION) as ProvisionApiService
        return (secondary as ApiExecutor).execute(ProvisionRequestBlock(service, version, platform, null, 8)) as ProvisionInfoResponse
    }

    override suspend fun fetchBackOfficeInfo(channel: String, screen: String, userId: String): BackOfficePopUpResponse {
        return (primary as ApiExecutor).execute(BackOfficeRequestBlock(this, channel, screen, userId, null, 3)) as BackOfficePopUpResponse
    }

    /**
     * The error is ignored; any failure just hides the view in primary.
     */
    fun hideOnError(error: Throwable) {
        (primary as View).visibility = View.GONE
    }

    /**
     * A profile's log-in (AuthRepository.login, the profile repository's kind 22): the profile is
     * stored as the signed-in one (number, name, image, token), the analytics hear its tokens, and
     * [onResult] gets the outcome.
     */
    suspend fun login(
        userNo: String, userId: String, userName: String, tvingToken: String, masterToken: String,
        adultConfirm: String, notifyComplete: Boolean, onResult: Function1<Any?, Unit>,
    ) {
        val profileStore = primary as ProfileStore
        // runCatching gathers every failure into a Result. The writes are not rolled back, so a
        // failure on a later step leaves the earlier preference values stored.
        val result = runCatching {
            profileStore.preferences.put("PROFILE_NO", userNo)
            profileStore.preferences.put("PROFILE_NAME", userId)
            profileStore.preferences.put("PROFILE_IMAGE", userName)
            profileStore.updateProfileToken(tvingToken)
            profileStore.analyticsTracker.setTokens(tvingToken, masterToken)
        }
        // onResult gets the Result itself: success holding Unit, or failure holding the exception.
        onResult(result)
    }

    suspend fun setWatchGrade(watchGrade: AdultGrade) {
        val profileStore = primary as ProfileStore
        (profileStore.preferences as PreferenceStore).put("WATCH_GRADE_CODE", watchGrade.code)
        CoroutineBuilders.withContext(AppDispatchers.IO, ProfileRefreshBlock(this, null, 23))
    }

    fun addSearchWord(word: String) {
        val history = primary as SearchHistoryStore
        try {
            // Removes an existing copy of the word so it moves to the front instead of appearing
            // twice.
            val words = if (history.words.contains(word)) history.words.toMutableList().minus(word) else history.words
            // Newest first, capped at 10. Example: [a, b, c] plus b gives [b, a, c]; an 11th
            // distinct word drops the oldest.
            val updated = listOf(word).plus(words).take(10)
            // Saved as a single string joined with ",//". Errors are logged and swallowed, so the
            // history is left unchanged on failure.
            history.preferences.put("pref_searched_word", updated.joinToString(",//"))
        } catch (e: Throwable) {
            TvingLog.d(e.message)
        }
    }

    fun clearSearchHistory() {
        val history = primary as SearchHistoryStore
        try {
            // Storing null clears the whole history in one write.
            history.preferences.put("pref_searched_word", null)
        } catch (e: Throwable) {
            TvingLog.d(e.message)
        }
    }

    suspend fun fetchRecommendedKeywords(): List<*> {
        val clientInfo = tertiary as ClientInfo
        val api = secondary as com.ralromex.core.data.remote.source.SearchRemoteDataSource
        // A null response turns into an empty list, so callers never receive null.
        val response = api.fetchRecommendationKeywordResponse(clientInfo.apiKey, "CSOD0200") as RecommendationKeywordResponse?
        return response?.keywords ?: emptyList<Any?>()
    }

    suspend fun fetchPopularKeywords(): List<*> {
        val clientInfo = tertiary as ClientInfo
        val api = secondary as com.ralromex.core.data.remote.source.SearchRemoteDataSource
        val response = api.fetchPopularKeywordResponse(clientInfo.apiKey, "CSOD0200") as PopularKeywordResponse?
        return response?.keywords ?: emptyList<Any?>()
    }

    suspend fun fetchAutoComplete(keyword: String): SearchAutoCompleteResult {
        val clientInfo = tertiary as ClientInfo
        val api = secondary as com.ralromex.core.data.remote.source.SearchRemoteDataSource
        // A missing body falls back to the shared EMPTY result.
        val response = api.fetchAutoCompleteResponse(keyword, clientInfo.apiKey, "CSOD0200") as SearchAutoCompleteResponseBody?
        if (response != null) {
            return response.result
        }
        return SearchAutoCompleteResult.EMPTY
    }

    suspend fun fetchSearchResult(keyword: String): Any? {
        val clientInfo = tertiary as ClientInfo
        val api = secondary as com.ralromex.core.data.remote.source.SearchRemoteDataSource
        // The response is cast without a null check, so a null response throws here.
        return SearchMapper.toResult(api.getSearchResult(keyword, clientInfo.apiKey, "CSOD0200") as TvingBandListResponse)
    }

    suspend fun fetchUserInfo(userNo: String): AccountUserInfo {
        val clientInfo = secondary as ClientInfo
        val platform = ClientInfo.platform()
        val networkCode = clientInfo.networkCode
        val apiKey = clientInfo.apiKey
        val osCode = clientInfo.osCode
        val deviceId = clientInfo.deviceId
        val appVersion = clientInfo.appVersion
        ClientInfo.osVersion()
        // The request is marked TV only when the device type is exactly TV.
        val isTv = (tertiary as DeviceTypeProvider).getDeviceType() == DeviceType.TV
        val request = UserInfoRequest(platform, networkCode, apiKey, osCode, deviceId, appVersion, isTv, userNo)
        val api = primary as UserApiClient
        // Runs through the executor held by the API client itself, with the client passed into the
        // request block.
        val response = (api.executor as ApiExecutor).execute<Any?>(ApiRequestBlock(api, request, null, 9)) as UserInfoResponse
        // Missing name, id or image become empty strings.
        return AccountUserInfo(response.userName ?: "", response.userId ?: "", response.profileImage ?: "")
    }

    suspend fun sendEvent(contentCode: String, action: UserAction, profileNo: String) {
        val clientInfo = secondary as ClientInfo
        val platform = ClientInfo.platform()
        val networkCode = clientInfo.networkCode
        val apiKey = clientInfo.apiKey
        val osCode = clientInfo.osCode
        val deviceId = clientInfo.deviceId
        val appVersion = clientInfo.appVersion
        ClientInfo.osVersion()
        val isTv = (tertiary as DeviceTypeProvider).getDeviceType() == DeviceType.TV
        // Same client fields as fetchUserInfo, plus the profile number, the action's enum name and
        // the content code.
        val request = ActionLogRequest(
            platform, networkCode, apiKey, osCode, profileNo, deviceId, appVersion, isTv, action.name, contentCode
        )
        val api = primary as UserApiClient
        (api.executor as ApiExecutor).execute<Any?>(ApiRequestBlock(api, request, null, 5))
    }

    suspend fun updateProfile() {
        val profileStore = primary as ProfileStore
        val preferences = profileStore.preferences as PreferenceStore
        // Removes the same four keys that the login and grade methods write, then runs the same
        // refresh block on IO as setWatchGrade.
        preferences.remove("PROFILE_NO")
        preferences.remove("PROFILE_NAME")
        preferences.remove("PROFILE_IMAGE")
        preferences.remove("WATCH_GRADE_CODE")
        CoroutineBuilders.withContext(AppDispatchers.IO, ProfileRefreshBlock(this, null, 23))
    }

    fun getValue(): Any? {
        // For the cache kind this is the per-instance ConcurrentHashMap.
        return tertiary
    }

    suspend fun setUserProfile(
        profileNo: String,
        profileName: String,
        profileImage: String,
        profileToken: String,
        masterToken: String,
        adultDate: String,
        isDefault: Boolean,
        onProfileSaved: suspend () -> Unit
    ) {
        val profileStore = primary as ProfileStore
        val preferences = profileStore.preferences as PreferenceStore
        // The profile is written before the callback runs, so the callback can read the new
        // values.
        preferences.put("PROFILE_NO", profileNo)
        preferences.put("PROFILE_NAME", profileName)
        preferences.put("PROFILE_IMAGE", profileImage)

        // A failing callback is logged and does not stop the token and analytics updates that
        // follow.
        runCatching { onProfileSaved() }.exceptionOrNull()?.let {
            TvingLog.d(it.getStringPrintStackTrace())
        }

        // The profile token becomes the AppsFlyer customer user id before it is stored.
        AppsFlyerLib.getInstance().setCustomerUserId(profileToken)
        profileStore.updateProfileToken(profileToken)

        val tracker = profileStore.analyticsTracker as AnalyticsTracker
        // The tokens are masked in the log.
        TvingLog.i("AnalyticsUtil", "called with: profileToken = ***, masterToken = ***")
        // Tokens are set only when both are non-empty; otherwise they are cleared, so a half-empty
        // pair never reaches the tracker.
        if (profileToken.length > 0 && masterToken.length > 0) {
            tracker.setTokens(profileToken, masterToken)
        } else {
            tracker.clearTokens()
        }

        runCatching {
            // The Hackle user id is set only for a non-empty master token, and failures are
            // logged, not thrown.
            if (masterToken.length > 0) {
                Hackle.app.setUserId(masterToken)
                TvingLog.d("HackleManager", "setUser called")
            }
        }.exceptionOrNull()?.let {
            TvingLog.e(it.message)
        }

        runCatching {
            // If logging to Crashlytics throws, that exception is recorded in Crashlytics instead.
            FirebaseCrashlytics.getInstance().log("Profile adult date: " + adultDate)
        }.exceptionOrNull()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    suspend fun fetchPrereleaseClips(page: Int, pageSize: Int, contentCode: String): List<PrereleaseClip> {
        val clientInfo = tertiary as ClientInfo
        val dataSource = primary as PrereleaseRemoteDataSource
        // Every call sends the client's api key, OS, network, model and app version codes along
        // with the paging values.
        val clips = dataSource.getPrereleaseClipInfoList(
            contentCode,
            page,
            pageSize,
            clientInfo.apiKey,
            "CSOD0200",
            clientInfo.osCode,
            clientInfo.networkCode,
            clientInfo.deviceModel,
            clientInfo.appVersion
        ).map { it.clipInfo }

        // Returns early on an empty page, before the mapping below runs.
        if (clips.isEmpty()) {
            return emptyList()
        }

        // Each clip's image path is prefixed with the image host, and a missing description
        // becomes an empty string.
        return clips.map { clip ->
            PrereleaseClip(
                clip.code,
                clip.title,
                clip.content.name,
                clip.content.channel,
                clip.content.grade,
                "https://image.example" + clip.content.imagePath,
                clip.content.playTime,
                clip.content.description ?: ""
            )
        }
    }

    /**
     * A downloader over a cache-backed source: the cache, its upstream and the request's cache key
     * factory are set here; media3's DefaultDownloaderFactory picks the downloader for the content type.
     */
    fun createDownloader(request: DownloadRequest): androidx.media3.exoplayer.offline.Downloader {
        val cacheFactory = androidx.media3.datasource.cache.CacheDataSource.Factory()
        cacheFactory.setCache((secondary as CacheProvider).getCache())
        cacheFactory.setUpstreamDataSourceFactory(primary as androidx.media3.datasource.DataSource.Factory)
        // The cache key factory is built from this request's data, so each download gets keys from
        // its own request.
        cacheFactory.setCacheKeyFactory(KeyFactories.fromData(request.data))
        val executor = tertiary as Executor
        return androidx.media3.exoplayer.offline.DefaultDownloaderFactory(cacheFactory, executor).createDownloader(request)
    }

    suspend fun fetchContentDetail(contentId: String?): PlayableContentDetail {
        val holder = secondary as ValueNode
        // The request block gets the holder, which holds the executor, together with the content
        // id.
        val response = (holder.value as ApiExecutor).execute<Any?>(ApiRequestBlock(holder, contentId, null, 20)) as ContentDetailResponse
        val detail = response.detail
        val isPlayable = response.isPlayable
        val id = detail.id
        val duration = detail.duration
        val typeCode = detail.typeCode
        // An unknown type code falls back to COMMON.
        val type = ContentTypeCode.entries.firstOrNull { it.code == typeCode } ?: ContentTypeCode.COMMON
        val title = detail.title
        val subtitle = detail.subtitle
        val description = detail.description
        val releaseDateText = detail.releaseDate
        // A release date that is not numeric becomes 0, which cannot be parsed as a date, so the
        // result is an empty string.
        val releaseDateValue = releaseDateText?.toLongOrNull() ?: 0L
        val releaseDate = try {
            val locale = Locale.KOREA
            // Turns a 14-digit yyyyMMddHHmmss value into yyyy.MM.dd in the Korean locale; any
            // parse failure gives an empty string.
            val inputFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", locale)
            val outputFormat: DateFormat = SimpleDateFormat("yyyy.MM.dd", locale)
            val date: Date = inputFormat.parse(releaseDateValue.toString())
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
        val imageUrl = detail.imageUrl
        val isNew = detail.isNew
        val isFree = detail.isFree
        val grade = GradeMapper.toWatchGrade(detail.gradeCode)
        val channelName = detail.channelName
        // A missing subtitle flag counts as false.
        val hasSubtitle = detail.hasSubtitle ?: false
        return PlayableContentDetail(
            id,
            duration,
            type,
            title,
            subtitle,
            description,
            releaseDate,
            imageUrl,
            isNew,
            isFree,
            grade,
            channelName,
            isPlayable,
            hasSubtitle
        )
    }

}

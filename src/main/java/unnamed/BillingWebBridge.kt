/*
 * Bridges web pages and app code: it runs billing actions sent from a web view through the in-app
 * billing client, writes session cookies for the web domain, maps HTTP and app errors to ApiError
 * values, and turns loaded section data into home screen models. Each instance holds one
 * dependency in target, set by whichever constructor built it. Most methods cast target to the
 * type they need, so a method works only on an instance built with the matching constructor and
 * otherwise throws ClassCastException. Error handling runs from mapError through convertHttpError
 * or toResult, and convertHttpError hands off to convertError, which picks an ApiError subclass by
 * the resolved error kind. The companion's purchase helpers share the ProfileUpdater's
 * purchaseState: launchPurchase moves it from PURCHASING to CHARGING, and resetPurchaseFlow
 * returns it to IDLE, ends the billing connection and cancels the job.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.lang.reflect.Field
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import net.cj.cjhv.gs.tving.R

class BillingWebBridge {
    /**
     * The single dependency of this instance; its runtime type decides which methods can be
     * called, for example a Gson for convertHttpError or a CookieManager for setCookie and
     * setCookies.
     */
    @JvmField
    var target: Any? = null

    /**
     * Built for reportResult, which casts target to GetWebViewDomainUrlUseCase.
     */
    constructor(service: GetWebViewDomainUrlUseCase) {
        target = service
    }

    /** The API token policy of the web screens' bridge (the cookie manager's constructor); null otherwise. */
    @JvmField
    var authTokenPolicy: com.ralromex.core.data.remote.source.security.AuthTokenPolicy? = null

    /**
     * The only constructor that sets authTokenPolicy; on instances built any other way
     * handleAction sends an empty master token with a purchase.
     */
    constructor(cookieManager: CookieManager, options: com.ralromex.core.data.remote.source.security.AuthTokenPolicy) {
        target = cookieManager
        authTokenPolicy = options
    }

    /**
     * A fresh Gson as target, which is what convertHttpError needs to parse error bodies.
     */
    constructor() {
        target = com.google.gson.Gson()
    }

    constructor(value: Any?) {
        target = value
    }

    /**
     * Making the field accessible here lets later reflective reads and writes reach it even when
     * it is private.
     */
    constructor(field: Field) {
        target = field
        field.isAccessible = true
    }

    /**
     * Leaves target and authTokenPolicy null, so any method that casts target fails on such an
     * instance.
     */
    constructor(variant: Int)

    /**
     * Reads the error body as JSON into ErrorPayload and passes its code, title and message
     * together with the HTTP status to convertError. With no response or no error body, Gson gets
     * a null string and returns a null payload, so only the status reaches convertError.
     */
    fun convertHttpError(exception: HttpErrorException): ApiError {
        val status = exception.code()
        val response = exception.response()
        val json = response?.errorBody()?.string()?.ifEmpty { "" }
        val payload = (target as com.google.gson.Gson).fromJson(json, ErrorPayload::class.java) as ErrorPayload?
        return convertError(payload?.code, status, payload?.title, payload?.message)
    }


    /**
     * Requires a CachedRepository target. When the cache holds no value yet, a load for key is
     * started in the repository's own scope without waiting for it; the returned flow is built on
     * the cache either way, so it can emit once that load fills the cache.
     */
    fun observeData(key: String): FlowTransform {
        val repository = target as CachedRepository
        val cache = repository.cache
        if (cache.currentValue() == null) {
            CoroutineLaunchers.launch(repository.scope, null, null, SuspendTask(repository, key, null, 18), 3)
        }
        val source = FlowFactory.create(SuspendTask(cache, null, 17))
        val mapped = FlowTransform(12, source, key)
        val wrapped = FlowWrapper(mapped, 8)
        return FlowOps.adapt(FlowTransform(9, wrapped, this))
    }

    /**
     * Runs a web page's plan action (ActionBlock) through the in-app billing client: a plan
     * purchase, the purchase info query or a restore. The page's own callback gets the billing
     * client's answer; the server checks of the purchase and the restore stay with the view model's
     * calls (getSubscriptions / restorePurchases).
     */
    suspend fun handleAction(action: WebBridgeAction, activity: AppCompatActivity) {
        // A WebHost activity supplies its own view models. Otherwise ViewModelProvider returns the
        // activity-scoped instances and creates them on first use, so repeated actions on one
        // activity share the same view models.
        val host = activity as? WebHost
        val viewModel: ProfileUpdater = host?.getViewModel()
            ?: androidx.lifecycle.ViewModelProvider(activity)[ProfileUpdater::class.java]
        val inAppViewModel: GoogleInAppViewModel = host?.getGoogleInAppViewModel()
            ?: androidx.lifecycle.ViewModelProvider(activity)[GoogleInAppViewModel::class.java]
        val inAppBilling = com.ralromex.inappbilling.InAppBilling()
        when (action) {
            is PurchasePlan -> {
                // The master token is the purchase's user key (empty when no one is signed in).
                val masterToken = runCatching { authTokenPolicy?.getMasterToken() }.getOrNull() ?: ""
                inAppBilling.requestPurchase(
                    activity, inAppViewModel, action.webView, masterToken, action.productId,
                    action.oldPurchaseToken, action.updateFlag, action.callback,
                    { queries: String -> viewModel.getSubscriptions(queries) },
                    SwitchingFunction(27) as (Throwable) -> Unit
                )
            }
            is GetPlanPurchaseInfo ->
                inAppBilling.requestPurchaseInfo(
                    activity, inAppViewModel, action.webView, action.callback,
                    SwitchingFunction(25) as (Throwable) -> Unit
                )
            is PurchaseRestore ->
                inAppBilling.requestRestore(
                    activity, inAppViewModel, action.webView, action.callback,
                    { queries: String -> viewModel.restorePurchases(queries) },
                    SwitchingFunction(26) as (Throwable) -> Unit
                )
            else -> TvingLog.d("handleAction: unhandled web bridge action $action")
        }
    }

    /**
     * Requires a DataLoader target. A CancellationException is rethrown rather than wrapped so
     * that coroutine cancellation still propagates; any other Exception becomes Result.failure,
     * and Errors are not caught.
     */
    suspend fun loadCatching(): Result<Any?> {
        return try {
            Result.success((target as DataLoader).load())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Writes one key=value cookie for the web domain. flush then persists the cookie store to
     * storage rather than leaving it only in memory.
     */
    fun setCookie(pair: Pair<*, *>) {
        val key = pair.first
        val value = pair.second
        TvingLog.d(">> cookie key : $key")
        val cookieManager = target as CookieManager
        cookieManager.setCookie(".media-portal.example", "$key=$value")
        cookieManager.flush()
    }

    /**
     * Missing or null map entries become empty strings, so every one of the seven cookies is
     * always written. A non-String value under one of these keys throws ClassCastException before
     * any cookie is set.
     */
    fun setCookies(map: HashMap<String, *>) {
        val ch = map["ch"] as String? ?: ""
        val cs = map["cs"] as String? ?: ""
        val serviceToken = map["_tving_token"] as String? ?: ""
        val accessToken = map["accessToken"] as String? ?: ""
        val authToken = map["authToken"] as String? ?: ""
        val refreshToken = map["refreshToken"] as String? ?: ""
        val masterProfileToken = map["masterProfileToken"] as String? ?: ""
        TvingLog.d(">> cookie strCH : " + ch)
        TvingLog.d(">> cookie strcs : " + cs)
        val cookieManager = target as CookieManager
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(".media-portal.example", "ch=" + ch)
        cookieManager.setCookie(".media-portal.example", "cs=" + cs)
        cookieManager.setCookie(".media-portal.example", "_tving_token=" + serviceToken)
        cookieManager.setCookie(".media-portal.example", "accessToken=" + accessToken)
        cookieManager.setCookie(".media-portal.example", "authToken=" + authToken)
        cookieManager.setCookie(".media-portal.example", "refreshToken=" + refreshToken)
        cookieManager.setCookie(".media-portal.example", "masterProfileToken=" + masterProfileToken)
    }

    /**
     * Returns before the use case runs when there is no callback target. A failed domain lookup is
     * logged, and the formatted result is sent either way, so the callback also receives failures.
     */
    fun reportResult(
        callbackTarget: ViewComponentManager.FragmentContextWrapper?,
        key: String,
    ) {
        if (callbackTarget == null) return
        val result = (target as GetWebViewDomainUrlUseCase).getDomain(ServiceType.TVING)
        val e = result.exceptionOrNull()
        if (e != null) {
            TvingLog.e(e)
        }
        CallbackDispatcher.send(callbackTarget, key, ResultFormatter.format(result))
    }


    /**
     * DisplayableException is checked first, so it wins even for an exception that is also an
     * HttpErrorException. Any failure inside convertHttpError, such as malformed JSON or a target
     * that is not Gson, is swallowed and yields null; any other throwable type also yields null.
     */
    fun mapError(error: Throwable): ApiError? {
        if (error is DisplayableException) {
            return toResult(error)
        }
        var result: ApiError? = null
        if (error is HttpErrorException) {
            result = runCatching { convertHttpError(error) }.getOrNull()
        }
        return result
    }

    /** A live screen's board: [sections] (its bands, as loaded) under [boardId], with the auth gate the screen shows. */
    fun buildBoard(sections: List<Any?>, boardId: String, authGate: AuthGate? = null): MultiModel =
        MultiModel(boardId, null, sections.filterNotNull(), authGate)

    /**
     * Requires a SectionHeaderSource target. Sections are mapped in list order into HomeSection
     * models, and the result is wrapped with sectionKey, the context and the gate.
     */
    suspend fun buildSections(
        list: List<SectionSource>,
        sectionKey: String,
        sectionContext: SectionContext? = null,
        gate: AuthGate? = null,
    ): HomeSections {
        val sections =
            list.map { section ->
                val items: List<Any?> =
                    when (section) {
                        is ChannelSection -> section.items.map { ChannelMapper.toItem(it, section.type) }
                        is ProgramSection -> section.items.map { ProgramMapper.toItem(it, section.type) }
                        is BannerSection ->
                            section.banners.map { banner ->
                                val info =
                                    BannerInfo(
                                        banner.price,
                                        banner.schedule,
                                        banner.label,
                                        banner.isAdult,
                                        banner.title ?: "",
                                        banner.id,
                                        banner.imageUrl,
                                        banner.linkUrl,
                                        banner.code,
                                        banner.name,
                                        banner.description,
                                        banner.thumbnailUrl,
                                        banner.logoUrl,
                                        banner.videoUrl,
                                        banner.startDate,
                                        banner.endDate,
                                        banner.category,
                                        banner.ageRating,
                                        banner.badgeText,
                                    )
                                // The ordinal of the section type picks the banner item class, and
                                // any ordinal not listed falls back to DefaultBannerItem, the same
                                // class as 11.
                                when (section.type.ordinal) {
                                    6 -> BigBannerItem(info)
                                    26 -> LogoBannerItem(info)
                                    10 -> PosterBannerItem(info)
                                    11 -> DefaultBannerItem(info)
                                    12 -> TextBannerItem(info)
                                    13 -> SquareBannerItem(info)
                                    else -> DefaultBannerItem(info)
                                }
                            }
                        is EventSection ->
                            section.events.map { event ->
                                val info =
                                    BannerInfo(
                                        null, null, LabelVo(), null, "", event.id, event.imageUrl, event.linkUrl,
                                        null, null, null, null, null, null, null, null, null, null, null,
                                    )
                                // Events only carry id, image and link, so the BannerInfo gets an
                                // empty label and title with all other fields null, and every
                                // event renders as a text banner.
                                TextBannerItem(info)
                            }
                        is VideoSection ->
                            section.video?.let { listOf(VideoMediaItem(SectionMedia(video = it))) } ?: emptyList()
                        is ImageSection ->
                            section.image?.let { listOf(ImageMediaItem(SectionMedia(image = it))) } ?: emptyList()
                        is TextSection ->
                            listOfNotNull(section.text?.trim()?.takeUnless { it.isBlank() }?.let { TextItem(it) })
                        is GroupSection ->
                            if (section.entries.isEmpty()) emptyList() else listOf(GroupEntriesItem(section.entries))
                        is LinkSection -> section.links.map { LinkItem(it.id, it.title, it.url, it.imageUrl) }
                        is EmptySection -> emptyList()
                    }
                val type = section.sectionType()
                val order = section.order()
                val title = section.title()
                val subTitle = section.subTitle()
                val description = section.description()
                // The header id appends a suffix to the section id, so section "abc" gets
                // "abc_header". Its content is the header source's answer for that section,
                // formatted.
                val header =
                    SectionHeader(
                        section.id() + "_header",
                        ResultFormatter.format((target as SectionHeaderSource).headerFor(section.id())),
                    )
                val tags =
                    (section as? ProgramSection)?.tags?.map { tag ->
                        val shortTitle = tag.shortTitle?.takeIf { it.length > 0 } ?: tag.fullTitle ?: ""
                        TagItem(tag.highlighted, tag.title ?: "", shortTitle, tag.imageUrl, tag.code ?: "")
                    } ?: emptyList()
                val linkUrl = section.linkUrl()
                val linkTitle = section.linkTitle()
                val imageUrl = section.imageUrl()
                val amplitude = section.amplitude()
                // Only banner sections get a rolling interval. toLong truncates toward whole
                // seconds, so 2.5 seconds becomes 2; every other section type gets null.
                val rollingSeconds =
                    (section as? BannerSection)?.let { it.rollingInterval.toLong(DurationUnit.SECONDS) }
                val backgroundUrl = (section as? ProgramSection)?.backgroundUrl
                HomeSection(
                    type,
                    order,
                    title,
                    subTitle,
                    description,
                    header,
                    items,
                    tags,
                    ScrollDirection.Vertical,
                    BandLayout.MULTI_BAND_HORIZONTAL,
                    linkUrl,
                    linkTitle,
                    imageUrl,
                    amplitude,
                    rollingSeconds,
                    backgroundUrl,
                )
            }
        return HomeSections(sectionKey, sectionContext, sections, gate)
    }

    companion object {
        /**
         * Puts the purchase state back to IDLE, closes the billing client connection and cancels
         * the purchase job, in that order.
         */
        @JvmStatic
        fun resetPurchaseFlow(
            profileUpdater: ProfileUpdater,
            model: GoogleInAppViewModel,
            job: kotlinx.coroutines.Job,
        ) {
            profileUpdater.purchaseState.value = PointPurchaseState.IDLE
            model.endConnection()
            job.cancel(null)
        }

        /**
         * Maps a server error code and HTTP status to an ApiError by the ordinal of the resolved
         * error kind. Each Crashlytics call is wrapped so a logging failure cannot stop the
         * mapping. An ordinal outside the listed ones throws NoWhenBranchMatchedException, which
         * the catch below turns into UnexpectedError with no message.
         */
        @JvmStatic
        fun convertError(
            errorCode: String?,
            status: Int,
            title: String?,
            message: String?,
        ): ApiError {
            return try {
                val log = "convert error : $status, $errorCode, $message"
                runCatching { FirebaseCrashlytics.getInstance().log(log) }
                when (ErrorKinds.resolve(status, errorCode).ordinal) {
                    0, 3, 7, 8, 27 -> GenericError()
                    1 -> NoticeError(title, message)
                    2 -> AuthError()
                    4, 5, 6, 9, 10, 11, 12, 13, 19, 20, 21, 22, 23, 26 -> MessageError(title, message)
                    14 -> PaymentError(title, message)
                    15 -> AccessError()
                    16, 18 -> AlertError(title, message)
                    17 -> DeviceError()
                    24 -> LimitError(title, message)
                    25 -> ContentError(title, message)
                    28 -> NetworkError()
                    29 -> ServerError()
                    30 -> UnexpectedError(message = message)
                    else -> throw NoWhenBranchMatchedException()
                }
            } catch (e: Exception) {
                // Any exception from resolving or mapping is logged with its stack trace and
                // recorded, and the caller still receives a usable UnexpectedError instead of the
                // exception.
                val stringPrintStackTrace = e.getStringPrintStackTrace()
                runCatching { FirebaseCrashlytics.getInstance().log(stringPrintStackTrace) }
                runCatching { FirebaseCrashlytics.getInstance().recordException(e) }
                UnexpectedError(message = null)
            }
        }

        /**
         * Always resets the purchase flow and logs the error code first. A dialog appears only
         * when the error code resolves to a message resource, and it requires the bridge's target
         * to be ActivityDialogs.
         */
        @JvmStatic
        fun showBillingError(
            bridge: BillingWebBridge,
            activity: AppCompatActivity,
            profileUpdater: ProfileUpdater,
            model: GoogleInAppViewModel,
            job: kotlinx.coroutines.Job,
            errorCode: Int,
        ) {
            resetPurchaseFlow(profileUpdater, model, job)
            val instance = FirebaseCrashlytics.getInstance()
            BillingErrors.log(instance, "point billing PBL failure", errorCode)
            val messageRes = BillingErrors.resolve(errorCode).messageRes
            if (messageRes != null) {
                val presenter = bridge.target as ActivityDialogs
                val string = activity.getString(R.string.scaleupweb_dialogalertisptitle)
                val string2 = activity.getString(messageRes)
                val string3 = activity.getString(R.string.dialog_btn_confirm)
                presenter.showDialog(activity, string, string2, string3, null)
            }
        }

        @JvmStatic
        fun findPurchased(
            purchasePoint: PurchasePoint,
            list: List<*>?,
        ): Purchase? {
            var obj: Purchase? = null
            if (list == null) return obj
            // Each element is cast to Purchase, so a list holding anything else throws
            // ClassCastException at that element.
            for (next in list) {
                val purchase = next as Purchase
                // Only the first purchase that contains this product and whose purchaseState is 1 (PURCHASED) is
                // returned. A null list returns null.
                if (purchase.products.contains(purchasePoint.productId) && purchase.purchaseState == 1) {
                    obj = purchase
                    break
                }
            }
            return obj
        }

        /**
         * Displayable exceptions keep their own title and message as an AlertError; all others
         * collapse to a GenericError with no text.
         */
        @JvmStatic
        fun toResult(exception: DisplayableException): ApiError {
            return if (exception.displayable) {
                AlertError(exception.errorTitle, exception.errorMessage)
            } else {
                GenericError()
            }
        }

        @JvmStatic
        fun launchPurchase(
            job: kotlinx.coroutines.Job,
            profileUpdater: ProfileUpdater,
            model: GoogleInAppViewModel,
            scope: BillingScope,
            purchasePoint: PurchasePoint,
            activity: AppCompatActivity,
            purchase: Purchase,
        ) {
            // compareAndSet lets only one caller move the state from PURCHASING to CHARGING. A
            // second call for the same flow, or a call after the job was cancelled, does nothing.
            if (job.isActive && profileUpdater.purchaseState.compareAndSet(PointPurchaseState.PURCHASING, PointPurchaseState.CHARGING)) {
                val onFinish = PurchaseFinishAction(profileUpdater, model, job)
                val token = purchase.purchaseToken
                val registry = PurchaseProcessor.registry
                // a token that is already being handled only finishes the flow
                if (!(registry.tokens as ConcurrentHashMap.KeySetView<String, Boolean>).add(token)) {
                    onFinish.invoke()
                    return
                }
                // Adding to the concurrent key set is atomic, so when two launches race with the
                // same token only one reaches processing here. The processor gets the web view,
                // the package name and the product id, and onFinish runs through the dispatch
                // action.
                val action = DispatchAction(token, onFinish, 4)
                val webView = purchasePoint.webView
                val packageName = activity.packageName
                PurchaseProcessor.process(scope, webView, profileUpdater, model, packageName, purchase, purchasePoint.productId, action)
            }
        }
    }
}

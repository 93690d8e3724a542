/*
 * Each object holds one app function's metadata in a @JvmField property, which Java code sees as a
 * static field on the object's class. Every entry is built through routeFunction, so all of them
 * name a method on the same TvingAppFunctions class and return the same route result type. They
 * differ only in method name and in the ordered parameter names they pass. Each metadata value is
 * built once, when its object is first initialized.
 */
package unnamed

// Metadata of the app functions that TvingAppFunctionRegistry lists: each function's id, its
// parameters (the names that TvingAppFunctionHandler reads, all required strings) and its result,
// the shared TvingAppFunctions$OpenTvingRouteResult object type.

private const val FUNCTIONS = "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions"

/**
 * The id is the FUNCTIONS class name, a "#", and the method name. For example,
 * routeFunction("openFaqCategory", "category") gives
 * "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFaqCategory" with one parameter,
 * "category". The parameter list keeps the order of parameterNames, and an empty vararg gives an
 * empty list. The escaped "\$" puts a literal "$" before OpenTvingRouteResult, so the reference
 * names the nested class in binary form.
 */
private fun routeFunction(method: String, vararg parameterNames: String): AppFunctionMetadata =
    AppFunctionMetadata(
        "$FUNCTIONS#$method",
        parameterNames.map { AppFunctionParameterMetadata(it, true, AppFunctionStringTypeMetadata("", null, false), "") },
        AppFunctionResponseMetadata(AppFunctionReferenceTypeMetadata("$FUNCTIONS\$OpenTvingRouteResult", false, ""), ""),
    )

/**
 * No parameter names are passed, so this entry's parameter list is empty.
 */
object OpenAccountSettingsFunction { @JvmField val OPEN_ACCOUNT_SETTINGS = routeFunction("openAccountSettings") }

/**
 * Parameters are recorded in this order, url then title, matching the vararg order.
 */
object OpenAuthWebFunction { @JvmField val OPEN_AUTH_WEB = routeFunction("openAuthWeb", "url", "title") }

object OpenCashHistoryFunction { @JvmField val OPEN_CASH_HISTORY = routeFunction("openCashHistory") }

object OpenCustomerCenterFunction { @JvmField val OPEN_CUSTOMER_CENTER = routeFunction("openCustomerCenter") }

object OpenDownloadsFunction { @JvmField val OPEN_DOWNLOADS = routeFunction("openDownloads") }

object OpenEntertainmentFunction { @JvmField val OPEN_ENTERTAINMENT = routeFunction("openEntertainment") }

object OpenEventFunction { @JvmField val OPEN_EVENT = routeFunction("openEvent") }

object OpenEventWinnersFunction { @JvmField val OPEN_EVENT_WINNERS = routeFunction("openEventWinners") }

object OpenExternalUrlFunction { @JvmField val OPEN_EXTERNAL_URL = routeFunction("openExternalUrl", "url") }

object OpenFaqCategoryFunction { @JvmField val OPEN_FAQ_CATEGORY = routeFunction("openFaqCategory", "category") }

object OpenFaqFunction { @JvmField val OPEN_FAQ = routeFunction("openFaq") }

object OpenHomeFunction { @JvmField val OPEN_HOME = routeFunction("openHome") }

object OpenLiveFunction { @JvmField val OPEN_LIVE = routeFunction("openLive") }

object OpenLoginFunction { @JvmField val OPEN_LOGIN = routeFunction("openLogin") }

object OpenManageSubscriptionsFunction { @JvmField val OPEN_MANAGE_SUBSCRIPTIONS = routeFunction("openManageSubscriptions") }

object OpenMovieFunction { @JvmField val OPEN_MOVIE = routeFunction("openMovie") }

object OpenNoticeFunction { @JvmField val OPEN_NOTICE = routeFunction("openNotice") }

object OpenProfileSelectionFunction { @JvmField val OPEN_PROFILE_SELECTION = routeFunction("openProfileSelection") }

object OpenShortDramaSpecialFunction { @JvmField val OPEN_SHORT_DRAMA_SPECIAL = routeFunction("openShortDramaSpecial") }

/**
 * This and openShortsDetail share the single "code" parameter and differ only in method name.
 */
object OpenShortsContentFunction { @JvmField val OPEN_SHORTS_CONTENT = routeFunction("openShortsContent", "code") }

object OpenShortsDetailFunction { @JvmField val OPEN_SHORTS_DETAIL = routeFunction("openShortsDetail", "code") }

object OpenShortsHomeFunction { @JvmField val OPEN_SHORTS_HOME = routeFunction("openShortsHome") }

object OpenSportsWebViewFunction { @JvmField val OPEN_SPORTS_WEB_VIEW = routeFunction("openSportsWebView", "url") }

object OpenTicketCancellationReversalFunction { @JvmField val OPEN_TICKET_CANCELLATION_REVERSAL = routeFunction("openTicketCancellationReversal") }

object OpenTicketHistoryFunction { @JvmField val OPEN_TICKET_HISTORY = routeFunction("openTicketHistory") }

object OpenTicketPurchaseFunction { @JvmField val OPEN_TICKET_PURCHASE = routeFunction("openTicketPurchase") }

/**
 * Takes one "uri" string and returns the same shared route result as every other entry.
 */
object OpenTvingRouteFunction { @JvmField val OPEN_TVING_ROUTE = routeFunction("openTvingRoute", "uri") }

object OpenUserInfoModificationFunction { @JvmField val OPEN_USER_INFO_MODIFICATION = routeFunction("openUserInfoModification") }

object OpenWebViewDetailFunction { @JvmField val OPEN_WEB_VIEW_DETAIL = routeFunction("openWebViewDetail", "url") }

object PlayLiveChannelFunction { @JvmField val PLAY_LIVE_CHANNEL = routeFunction("playLiveChannel", "code") }

object PlayMovieContentFunction { @JvmField val PLAY_MOVIE_CONTENT = routeFunction("playMovieContent", "code") }

object PlayVodContentFunction { @JvmField val PLAY_VOD_CONTENT = routeFunction("playVodContent", "code") }

/**
 * The only entry whose single parameter is named "otp".
 */
object VerifyOtpAccountFunction { @JvmField val VERIFY_OTP_ACCOUNT = routeFunction("verifyOtpAccount", "otp") }

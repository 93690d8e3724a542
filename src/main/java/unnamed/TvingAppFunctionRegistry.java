/*
 * Publishes the app's function catalogue, a fixed map from function identifiers to their metadata,
 * plus the schema of one shared result object. The constructor builds everything once, and both
 * getters return those same instances on every call. Function identifiers take the form qualified
 * class name, '#', method name, while the result type is named in the '$' nested-class form. The
 * result object has three properties, of which uri and opened are listed as required. It is
 * published through a single-entry component map keyed by that type name.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class TvingAppFunctionRegistry implements AppFunctionProvider {
    /**
     * Maps each function identifier to its metadata; it is built from 48 pairs, all naming methods
     * of the same declaring class.
     */
    public final Map functionIdToMetadataMap;
    /**
     * Maps result property names to type metadata: opened is boolean, while reason and uri are
     * strings.
     */
    public final Map resultProperties;
    /**
     * Names the required result properties, uri and opened; reason is not listed.
     */
    public final List requiredResultProperties;
    /**
     * Maps the result type name to its object schema and holds exactly one entry.
     */
    public final Map componentMetadataMap;
    public final FunctionComponentsMetadata componentsMetadata;

    public TvingAppFunctionRegistry() {
        // The key string, not the name of the metadata constant, identifies each function, because
        // the constants come from descriptor classes with varied naming; adding a function means
        // adding one pair here.
        Map<String, AppFunctionMetadata> map = MapBuilders.toMap(new Pair[] {
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#logout", AppFunctionLogout.LOGOUT),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAccountSettings", OpenAccountSettingsFunction.OPEN_ACCOUNT_SETTINGS),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAnimation", OpenAnimationFunctionDescriptor.openAnimationFunction),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAppPreferences", OpenAppPreferencesFunction.OPEN_APP_PREFERENCES),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAuthWeb", OpenAuthWebFunction.OPEN_AUTH_WEB),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openCashHistory", OpenCashHistoryFunction.OPEN_CASH_HISTORY),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openCustomerCenter", OpenCustomerCenterFunction.OPEN_CUSTOMER_CENTER),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDownloads", OpenDownloadsFunction.OPEN_DOWNLOADS),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDrama", OpenDramaAppFunction.openDramaFunction),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEntertainment", OpenEntertainmentFunction.OPEN_ENTERTAINMENT),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEvent", OpenEventFunction.OPEN_EVENT),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEventWinners", OpenEventWinnersFunction.OPEN_EVENT_WINNERS),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openExternalUrl", OpenExternalUrlFunction.OPEN_EXTERNAL_URL),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFaq", OpenFaqFunction.OPEN_FAQ),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFaqCategory", OpenFaqCategoryFunction.OPEN_FAQ_CATEGORY),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFloatingWebView", OpenFloatingWebViewFunctions.FLOATING_WEB_VIEW),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openGenre", OpenGenreFunctionSpec.FUNCTION),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openHome", OpenHomeFunction.OPEN_HOME),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openLive", OpenLiveFunction.OPEN_LIVE),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openLogin", OpenLoginFunction.OPEN_LOGIN),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openManageSubscriptions", OpenManageSubscriptionsFunction.OPEN_MANAGE_SUBSCRIPTIONS),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMovie", OpenMovieFunction.OPEN_MOVIE),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMyPage", AppFunctionDefinitions.openMyPageFunction),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNews", AppFunctionDefs.OPEN_NEWS),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNotice", OpenNoticeFunction.OPEN_NOTICE),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNotificationSettings", AppFunctionRegistry.openNotificationSettings),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openOneToOneInquiry", AppFunctionOneToOneInquiry.OPEN_ONE_TO_ONE_INQUIRY),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openProfileSelection", OpenProfileSelectionFunction.OPEN_PROFILE_SELECTION),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openPushPreferences", OpenPushPreferencesFunctionDescriptor.openPushPreferencesFunction),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSearch", OpenSearchFunction.OPEN_SEARCH),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortDramaSpecial", OpenShortDramaSpecialFunction.OPEN_SHORT_DRAMA_SPECIAL),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsContent", OpenShortsContentFunction.OPEN_SHORTS_CONTENT),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsDetail", OpenShortsDetailFunction.OPEN_SHORTS_DETAIL),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsHome", OpenShortsHomeFunction.OPEN_SHORTS_HOME),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSports", OpenSportsAppFunction.openSportsFunction),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSportsWebView", OpenSportsWebViewFunction.OPEN_SPORTS_WEB_VIEW),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketCancellationReversal", OpenTicketCancellationReversalFunction.OPEN_TICKET_CANCELLATION_REVERSAL),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketHistory", OpenTicketHistoryFunction.OPEN_TICKET_HISTORY),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketPurchase", OpenTicketPurchaseFunction.OPEN_TICKET_PURCHASE),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTvingRoute", OpenTvingRouteFunction.OPEN_TVING_ROUTE),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openUserInfoModification", OpenUserInfoModificationFunction.OPEN_USER_INFO_MODIFICATION),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWatchHistory", WatchHistoryFunctions.WATCH_HISTORY),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWeb", OpenWebFunctionSpec.FUNCTION),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWebViewDetail", OpenWebViewDetailFunction.OPEN_WEB_VIEW_DETAIL),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playLiveChannel", PlayLiveChannelFunction.PLAY_LIVE_CHANNEL),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playMovieContent", PlayMovieContentFunction.PLAY_MOVIE_CONTENT),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playVodContent", PlayVodContentFunction.PLAY_VOD_CONTENT),
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#verifyOtpAccount", VerifyOtpAccountFunction.VERIFY_OTP_ACCOUNT)
        });
        this.functionIdToMetadataMap = map;

        // The string metadata for reason and uri differ only in the final flag, true for reason
        // and false for uri; opened uses boolean metadata built with false and an empty string.
        this.resultProperties = MapBuilders.toMap(new Pair[] {
                new Pair("opened", new BooleanTypeMetadata(false, "")),
                new Pair("reason", new AppFunctionStringTypeMetadata("", null, true)),
                new Pair("uri", new AppFunctionStringTypeMetadata("", null, false))
        });
        // Every name here is also a key of resultProperties, listed in the order uri then opened.
        this.requiredResultProperties = CollectionIndexUtils.asList(new String[] {"uri", "opened"});
        // Combines the property map, the required list, the result type's qualified name, a true
        // flag and a human-readable description into the schema of the result object.
        AppFunctionObjectTypeMetadata appFunctionObjectTypeMetadata = new AppFunctionObjectTypeMetadata(this.resultProperties,
                this.requiredResultProperties,
                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult",
                true,
                "TVING 라우트 실행 결과입니다. ");
        // The key repeats, as a separate literal, the type name given to the object schema above;
        // nothing in the code ties the two together.
        this.componentMetadataMap = CollectionHelper.singletonMapOf(
                new Pair("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult",
                        appFunctionObjectTypeMetadata));
        this.componentsMetadata = new FunctionComponentsMetadata(this.componentMetadataMap);
    }

    @Override
    public final FunctionComponentsMetadata getComponentsMetadata() {
        // Returns the instance built in the constructor without copying it.
        return this.componentsMetadata;
    }

    @Override
    public final Map getFunctionIdToMetadataMap() {
        // Returns the constructor-built map itself, so every caller shares one instance.
        return this.functionIdToMetadataMap;
    }
}

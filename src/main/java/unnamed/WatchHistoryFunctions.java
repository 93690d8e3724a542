/*
 * Static metadata for the openWatchHistory app function: it takes no parameters, and its response
 * references a route result type.
 */
package unnamed;

public abstract class WatchHistoryFunctions {

    public static final AppFunctionMetadata WATCH_HISTORY = new AppFunctionMetadata(
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWatchHistory",
        kotlin.collections.EmptyList.INSTANCE,
        new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), "")
    );
}

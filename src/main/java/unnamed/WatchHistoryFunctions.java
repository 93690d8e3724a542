package unnamed;

public abstract class WatchHistoryFunctions {

    /**
     * Declares the watch history function, which takes no parameters and returns a route result.
     */
    public static final n62 WATCH_HISTORY = new n62(
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWatchHistory",
        EmptyParams.INSTANCE,
        new ResponseSpec(new b50("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), "")
    );
}

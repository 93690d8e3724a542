package unnamed;

public abstract class OpenSearchFunction {
    public static final n62 OPEN_SEARCH;

    static {
        i54 list = i54.a;
        // The response metadata points at the same result type used for the other route functions.
        b50 referenceTypeMetadata = new b50("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        c50 responseTypeMetadata = new c50(referenceTypeMetadata, "");
        OPEN_SEARCH = new n62("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSearch", list, responseTypeMetadata);
    }
}

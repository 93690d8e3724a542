/*
 * Statically builds the metadata for the search-opening app function. It has an empty parameter
 * list and uses the same referenced result type as the preferences function.
 */
package unnamed;

public abstract class OpenSearchFunction {
    public static final AppFunctionMetadata OPEN_SEARCH;

    static {
        kotlin.collections.EmptyList list = kotlin.collections.EmptyList.INSTANCE;
        AppFunctionReferenceTypeMetadata referenceTypeMetadata = new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        AppFunctionResponseMetadata responseTypeMetadata = new AppFunctionResponseMetadata(referenceTypeMetadata, "");
        OPEN_SEARCH = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSearch", list, responseTypeMetadata);
    }
}

/*
 * Builds, once at class load, metadata for an app function named by its fully qualified id string.
 * The function takes no parameters and its response is a reference to a result type named by its
 * class string.
 */
package unnamed;

public abstract class OpenAppPreferencesFunction {
    public static final AppFunctionMetadata OPEN_APP_PREFERENCES;

    static {
        // The shared empty list serves as the parameter list.
        kotlin.collections.EmptyList list = kotlin.collections.EmptyList.INSTANCE;
        AppFunctionReferenceTypeMetadata referenceTypeMetadata = new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        AppFunctionResponseMetadata responseTypeMetadata = new AppFunctionResponseMetadata(referenceTypeMetadata, "");
        OPEN_APP_PREFERENCES = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAppPreferences", list, responseTypeMetadata);
    }
}

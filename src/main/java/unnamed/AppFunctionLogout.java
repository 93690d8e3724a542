/*
 * Metadata for the logout app function, which takes no parameters and returns a route-open result.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class AppFunctionLogout {

    public static final AppFunctionMetadata LOGOUT;

    static {
        EmptyList parameters = EmptyList.INSTANCE;
        AppFunctionResponseMetadata appFunctionResponseMetadata = new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), "");
        // Identified by the functions class name and the method name joined by #.
        LOGOUT = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#logout", parameters, appFunctionResponseMetadata);
    }
}

/*
 * Holds one metadata record, built once in the static initializer, that describes an app function
 * with no parameters and a response whose type is referenced by class name.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class AppFunctionDefinitions {
    public static final AppFunctionMetadata openMyPageFunction;

    static {
        EmptyList params = EmptyList.INSTANCE;
        AppFunctionReferenceTypeMetadata resultType = new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        AppFunctionResponseMetadata response = new AppFunctionResponseMetadata(resultType, "");
        openMyPageFunction = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMyPage", params, response);
    }
}

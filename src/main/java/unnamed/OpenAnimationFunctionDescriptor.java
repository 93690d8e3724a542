/*
 * Builds at class load a constant describing a callable app function: its qualified identifier, an
 * empty parameter list, and a response that refers to a route-result type.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class OpenAnimationFunctionDescriptor {
    public static final AppFunctionMetadata openAnimationFunction;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        openAnimationFunction = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAnimation", emptyList, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), ""));
    }
}

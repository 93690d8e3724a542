/*
 * Builds at class load one static AppFunctionMetadata: the sports function's identifier string, no
 * parameters, and response metadata referring to a route result type.
 */
package unnamed;

import kotlin.collections.EmptyList;

abstract public class OpenSportsAppFunction {


    public static final AppFunctionMetadata openSportsFunction;

    static {
        // The shared EmptyList singleton means this function declares no parameters.
        EmptyList parameters = EmptyList.INSTANCE;

        openSportsFunction = new AppFunctionMetadata(
                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSports",
                parameters,
                new AppFunctionResponseMetadata(
                        new AppFunctionReferenceTypeMetadata(
                                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions" +
                                        "$OpenTvingRouteResult",
                                false,
                                ""
                        ),
                        ""
                )
        );
    }

}

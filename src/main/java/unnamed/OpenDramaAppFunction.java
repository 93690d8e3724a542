/*
 * Builds at class load one static AppFunctionMetadata: the function's identifier string, no
 * parameters, and response metadata referring to a route result type.
 */
package unnamed;

import kotlin.collections.EmptyList;

abstract public class OpenDramaAppFunction {


    public static final AppFunctionMetadata openDramaFunction;

    static {
        // The shared EmptyList singleton means the function declares no parameters.
        EmptyList parameters = EmptyList.INSTANCE;

        openDramaFunction = new AppFunctionMetadata(
                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDrama",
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

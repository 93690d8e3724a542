/*
 * Metadata for the app function that opens the one-to-one inquiry, which takes no parameters and
 * returns a route-open result.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class AppFunctionOneToOneInquiry {

    public static final AppFunctionMetadata OPEN_ONE_TO_ONE_INQUIRY;

    static {
        EmptyList parameters = EmptyList.INSTANCE;
        AppFunctionResponseMetadata appFunctionResponseMetadata = new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), "");
        // Identified by the functions class name and the method name joined by #.
        OPEN_ONE_TO_ONE_INQUIRY = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openOneToOneInquiry", parameters, appFunctionResponseMetadata);
    }
}

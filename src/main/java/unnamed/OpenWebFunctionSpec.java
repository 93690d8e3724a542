/*
 * Builds, once at class load, metadata for an app function that takes one required string
 * parameter named url and returns a reference to a route result type. PARAMETERS is an immutable
 * one-element list, and FUNCTION ties that same list to the function identifier and the response.
 */
package unnamed;

import java.util.List;

public abstract class OpenWebFunctionSpec {
    public static final List PARAMETERS;
    public static final AppFunctionMetadata FUNCTION;

    static {
        AppFunctionStringTypeMetadata urlType = new AppFunctionStringTypeMetadata("", null, false);
        AppFunctionParameterMetadata urlParameter = new AppFunctionParameterMetadata("url", true, urlType, "");
        PARAMETERS = java.util.Collections.singletonList(urlParameter);
        AppFunctionReferenceTypeMetadata resultType = new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        AppFunctionResponseMetadata response = new AppFunctionResponseMetadata(resultType, "");
        FUNCTION = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWeb", PARAMETERS, response);
    }
}

/*
 * Builds, once at class load, metadata for an app function that takes one required string
 * parameter named code and returns a reference to a route result type. PARAMETERS is an immutable
 * one-element list, and FUNCTION ties that same list to the function identifier and the response.
 */
package unnamed;

import java.util.List;

public abstract class OpenGenreFunctionSpec {
    public static final List PARAMETERS;
    public static final AppFunctionMetadata FUNCTION;

    static {
        AppFunctionStringTypeMetadata codeType = new AppFunctionStringTypeMetadata("", null, false);
        AppFunctionParameterMetadata codeParameter = new AppFunctionParameterMetadata("code", true, codeType, "");
        PARAMETERS = java.util.Collections.singletonList(codeParameter);
        AppFunctionReferenceTypeMetadata resultType = new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        AppFunctionResponseMetadata response = new AppFunctionResponseMetadata(resultType, "");
        FUNCTION = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openGenre", PARAMETERS, response);
    }
}

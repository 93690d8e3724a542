package unnamed;

import java.util.List;

public abstract class OpenWebFunctionSpec {
    public static final List PARAMETERS;
    public static final AppFunctionMetadata FUNCTION;

    static {
        // Describes one required parameter, url, and names the result type that the openWeb
        // function returns.
        TypeMetadata urlType = new TypeMetadata("", null, false);
        ParameterMetadata urlParameter = new ParameterMetadata("url", true, urlType, "");
        PARAMETERS = ListFactory.singletonList(urlParameter);
        AppFunctionReferenceTypeMetadata resultType = new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        ResponseMetadata response = new ResponseMetadata(resultType, "");
        FUNCTION = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWeb", PARAMETERS, response);
    }
}

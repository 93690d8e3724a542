package unnamed;

import java.util.List;

public abstract class OpenGenreFunctionSpec {
    public static final List PARAMETERS;
    public static final AppFunctionMetadata FUNCTION;

    static {
        // Describes one required parameter, code, and names the result type that the openGenre
        // function returns.
        TypeMetadata codeType = new TypeMetadata("", null, false);
        ParameterMetadata codeParameter = new ParameterMetadata("code", true, codeType, "");
        PARAMETERS = ListFactory.singletonList(codeParameter);
        AppFunctionReferenceTypeMetadata resultType = new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        ResponseMetadata response = new ResponseMetadata(resultType, "");
        FUNCTION = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openGenre", PARAMETERS, response);
    }
}

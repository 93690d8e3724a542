package unnamed;

/**
 * Describes the open-my-page app function: no parameters, one route result.
 */
public abstract class AppFunctionDefinitions {
    public static final FunctionDescriptor openMyPageFunction;

    static {
        EmptyParams params = EmptyParams.INSTANCE;
        // The names must match the declared function and result types exactly, or lookup fails.
        ReferenceTypeDescriptor resultType = new ReferenceTypeDescriptor("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        ResponseDescriptor response = new ResponseDescriptor(resultType, "");
        openMyPageFunction = new FunctionDescriptor("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMyPage", params, response);
    }
}

/*
 * Static metadata for the openFloatingWebView app function: a single parameter named "url" with
 * string type metadata, and a response that references a route result type by its qualified name.
 */
package unnamed;

import java.util.List;

public abstract class OpenFloatingWebViewFunctions {

    public static final List URL_PARAMS = java.util.Collections.singletonList(new AppFunctionParameterMetadata("url", true, new AppFunctionStringTypeMetadata("", null, false), ""));

    public static final AppFunctionMetadata FLOATING_WEB_VIEW = new AppFunctionMetadata(
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFloatingWebView",
        URL_PARAMS,
        new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), "")
    );
}

package unnamed;

import java.util.List;

public abstract class OpenFloatingWebViewFunctions {

    /**
     * Single required string parameter named "url".
     */
    public static final List URL_PARAMS = ListFactory.listOf(new ParameterSpec("url", true, new ValueTypeSpec("", null, false), ""));

    /**
     * Declares the floating web view function, which takes a url and returns a route result.
     */
    public static final n62 FLOATING_WEB_VIEW = new n62(
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFloatingWebView",
        URL_PARAMS,
        new ResponseSpec(new b50("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), "")
    );
}

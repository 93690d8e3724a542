package unnamed;

public abstract class OpenAppPreferencesFunction {
    public static final n62 OPEN_APP_PREFERENCES;

    static {
        i54 list = i54.a;
        // The response type string must match the declared result class, or lookup of the
        // function's response fails.
        b50 referenceTypeMetadata = new b50("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        c50 responseTypeMetadata = new c50(referenceTypeMetadata, "");
        OPEN_APP_PREFERENCES = new n62("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAppPreferences", list, responseTypeMetadata);
    }
}

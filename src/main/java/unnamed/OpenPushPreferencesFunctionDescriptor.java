/*
 * Creates once, in a static initializer, the metadata for a parameterless app function whose
 * response refers to the same route-result type, with empty descriptions.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class OpenPushPreferencesFunctionDescriptor {
    public static final AppFunctionMetadata openPushPreferencesFunction;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        openPushPreferencesFunction = new AppFunctionMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openPushPreferences", emptyList, new AppFunctionResponseMetadata(new AppFunctionReferenceTypeMetadata("net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""), ""));
    }
}

/*
 * Holds one constant that describes a callable app function: its identifier string, an empty
 * parameter list, and a response that refers by class name to a result type instead of defining
 * its fields inline.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class AppFunctionDefs {
    public static final AppFunctionMetadata OPEN_NEWS;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        AppFunctionReferenceTypeMetadata src = new AppFunctionReferenceTypeMetadata(
                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, "");
        AppFunctionResponseMetadata appFunctionComponentMetadata$Datatype$Reference = new AppFunctionResponseMetadata(src, "");
        OPEN_NEWS = new AppFunctionMetadata(
                "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNews",
                emptyList, appFunctionComponentMetadata$Datatype$Reference);
    }
}

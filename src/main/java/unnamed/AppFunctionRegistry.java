/*
 * Holds one static app-function metadata entry built from a qualified function identifier, an
 * empty list, and response metadata that points to a result type by name, so callers can read the
 * description without building it each time.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class AppFunctionRegistry {
   public static final AppFunctionMetadata openNotificationSettings = new AppFunctionMetadata(
      "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNotificationSettings",
      EmptyList.INSTANCE,
      new AppFunctionResponseMetadata(
         new AppFunctionReferenceTypeMetadata(
            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions$OpenTvingRouteResult", false, ""
         ),
         ""
      )
   );
}

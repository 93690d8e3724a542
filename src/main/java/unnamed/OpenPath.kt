/*
 * Spreads segments as varargs into the static openHomeRoute, passing this handler first.
 */
package unnamed

internal fun TvingAppFunctionsHandler.openPath(vararg segments: String) = TvingAppFunctionsHandler.openHomeRoute(this, *segments)

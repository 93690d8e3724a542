/*
 * Forwards type unchanged to this handler's openProvisioningRoute and returns its result.
 */
package unnamed

internal fun TvingAppFunctionsHandler.openTab(type: String) = openProvisioningRoute(type)

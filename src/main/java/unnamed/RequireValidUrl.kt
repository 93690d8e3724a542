/*
 * Extension on TvingAppFunctionsHandler that returns whatever
 * TvingAppFunctionsHandler.requireHttpUrl gives for url.
 */
package unnamed

internal fun TvingAppFunctionsHandler.requireValidUrl(url: String) = TvingAppFunctionsHandler.requireHttpUrl(url)

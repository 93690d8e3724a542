/*
 * Hands the authority, parameter map and path segments unchanged to buildTvingUri.
 */
package unnamed

internal fun TvingAppFunctionsHandler.createUri(authority: String, params: Map<String, String>, segments: List<String>) =
    TvingAppFunctionsHandler.buildTvingUri(authority, params, segments)

/*
 * Forwards host, path segments and query map to buildTvingUriWithDefaults; both collections
 * default to empty.
 */
package unnamed

internal fun TvingAppFunctionsHandler.buildUri(host: String, segments: List<String> = emptyList(), queryParameters: Map<String, String> = emptyMap()) =
    TvingAppFunctionsHandler.buildTvingUriWithDefaults(host, segments, queryParameters)

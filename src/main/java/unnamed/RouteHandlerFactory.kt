/*
 * Each create call builds a new TvingAppFunctionsHandler whose DeepLinkMatcher gets a new
 * HostPolicy.
 */
package unnamed

import android.content.Context

class RouteHandlerFactory(private val context: Context) {
    fun create(): Any = TvingAppFunctionsHandler(context, DeepLinkMatcher(HostPolicy()))
}

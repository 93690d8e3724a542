// The app-function handler's names: its context and error, the factory of its navigator and the navigator's calls on TvingAppFunctionsHandler.
package unnamed

import android.content.Context
import android.net.Uri
import javax.inject.Inject

typealias AppFunctionExecutionContext = AppFunctionContext
typealias DelegatingHandler = AppFunctionContext
internal typealias DeepLinkNavigator = TvingAppFunctionsHandler

interface AppFunctionHandler {
    fun getSupportedFunctionIds(): Set<String>
    suspend fun unsafeInvoke(context: AppFunctionExecutionContext, functionId: String, parameters: Map<String, Any?>): Any
}

class ValidationException(message: String, val code: Int) : Exception(message)

class DeepLinkMatcher @Inject constructor(private val hostPolicy: HostPolicy) {
    fun isAllowedHost(scheme: String?, host: String?): Boolean = hostPolicy.isAllowed(scheme, host)

    /** A link for an app (its own scheme, e.g. tving://) rather than an http(s) web page. */
    fun isDeepLink(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        return !scheme.equals("http", ignoreCase = true) && !scheme.equals("https", ignoreCase = true)
    }
}

class RouteHandlerFactory(private val context: Context) {
    fun create(): Any = TvingAppFunctionsHandler(context, DeepLinkMatcher(HostPolicy()))
}

internal val TvingAppFunctionsHandler.hostValidator: DeepLinkMatcher get() = host
internal fun TvingAppFunctionsHandler.openUri(uri: Uri) = TvingAppFunctionsHandler.openRouteDisabled(uri)
internal fun TvingAppFunctionsHandler.openPath(vararg segments: String) = TvingAppFunctionsHandler.openHomeRoute(this, *segments)
internal fun TvingAppFunctionsHandler.openTab(type: String) = openProvisioningRoute(type)
internal fun TvingAppFunctionsHandler.buildUri(host: String, segments: List<String> = emptyList(), queryParameters: Map<String, String> = emptyMap()) =
    TvingAppFunctionsHandler.buildTvingUriWithDefaults(host, segments, queryParameters)
internal fun TvingAppFunctionsHandler.createUri(authority: String, params: Map<String, String>, segments: List<String>) =
    TvingAppFunctionsHandler.buildTvingUri(authority, params, segments)
internal fun TvingAppFunctionsHandler.validateParameter(value: String, name: String) = TvingAppFunctionsHandler.requireNotBlank(value, name)
internal fun TvingAppFunctionsHandler.requireValidUrl(url: String) = TvingAppFunctionsHandler.requireHttpUrl(url)

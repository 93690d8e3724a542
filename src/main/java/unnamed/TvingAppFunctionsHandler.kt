/*
 * Builds tvingapp URIs for routes and, rather than opening them, passes each to openRouteDisabled.
 * That method logs the URI and returns a not-launched result with a fixed reason. One builder
 * assembles authority, path segments and query parameters, and a wrapper supplies empty defaults.
 * The validators throw ValidationException with code 1 on bad input.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.ralromex.logger.TvingLog
import net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions.OpenTvingRouteResult

internal class TvingAppFunctionsHandler(
    context: Context,
    val host: DeepLinkMatcher,
) {

    fun openProvisioningRoute(type: String): OpenTvingRouteResult {
        return openRouteDisabled(
            buildTvingUriWithDefaults(
                host = "provisioning",
                params = mapOf("type" to type),
            ),
        )
    }

    companion object {
        @JvmStatic
        fun openHomeRoute(
            handler: TvingAppFunctionsHandler,
            vararg segments: String,
        ): OpenTvingRouteResult {
            // Segments become path parts under the com.ralromex.home authority; this route is not
            // launched either.
            return openRouteDisabled(
                buildTvingUri(
                    authority = "com.ralromex.home",
                    params = emptyMap(),
                    segments = segments.toList(),
                )
            )
        }

        @JvmStatic
        fun openRouteDisabled(uri: Uri): OpenTvingRouteResult {
            // The result carries the URI string, false, and the same reason text that is logged.
            TvingLog.d(
                "TvingAppFunctions",
                "openRoute not launched: uri=$uri, reason=TVING AppFunctions are currently disabled.",
            )

            return OpenTvingRouteResult(
                uri.toString(),
                false,
                "TVING AppFunctions are currently disabled.",
            )
        }

        @JvmStatic
        fun requireNotBlank(
            value: String,
            name: String,
        ) {
            // isBlank treats empty and whitespace-only strings alike, so "  " fails too.
            if (value.isBlank()) {
                throw ValidationException("$name must not be blank.", 1)
            }
        }

        @JvmStatic
        fun requireHttpUrl(url: String): String {
            requireNotBlank(value = url, name = "url")

            // Any exception thrown while parsing is reported as the invalid-url error.
            val uri = runCatching { Uri.parse(url) }.getOrNull()
                ?: throw ValidationException("url is invalid.", 1)

            // Lowercasing lets "HTTPS" pass; a string with no scheme yields null and is rejected.
            val scheme = uri.scheme?.lowercase()
            if (scheme != "https" && scheme != "http") {
                throw ValidationException("url must be http or https.", 1)
            }

            // Returns the parsed URI's string form, not the raw input.
            return uri.toString()
        }

        @JvmStatic
        fun buildTvingUri(
            authority: String,
            params: Map<String, String>,
            segments: List<String>,
        ): Uri {
            return Uri.Builder()
                .scheme("tvingapp")
                .authority(authority)
                .apply {
                    for (segment in segments) {
                        appendPath(segment)
                    }
                    for ((key, value) in params) {
                        appendQueryParameter(key, value)
                    }
                }
                .build()
        }

        @JvmStatic
        fun buildTvingUriWithDefaults(
            host: String,
            segments: List<String> = emptyList(),
            params: Map<String, String> = emptyMap(),
        ): Uri {
            return buildTvingUri(
                authority = host,
                params = params,
                segments = segments,
            )
        }
    }
}

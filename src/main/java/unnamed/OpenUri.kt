/*
 * Passes only uri to the static openRouteDisabled; the receiver handler is not forwarded.
 */
package unnamed

import android.net.Uri

internal fun TvingAppFunctionsHandler.openUri(uri: Uri) = TvingAppFunctionsHandler.openRouteDisabled(uri)

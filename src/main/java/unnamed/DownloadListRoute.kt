/*
 * A serializable navigation route with no arguments, held as one object.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import kotlinx.serialization.Serializable

@Serializable object DownloadListRoute : TvingRoute

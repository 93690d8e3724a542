/*
 * Receives TvingRoute events one at a time through onRoute.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute

interface FragmentEventSink { fun onRoute(event: TvingRoute) }

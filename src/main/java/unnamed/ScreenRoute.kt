package unnamed

import com.ralromex.core.nav.TvingRoute

/** A tab's screen route (the key of its back stack). */
interface ScreenRoute : TvingRoute

package unnamed

import com.ralromex.core.nav.TvingRoute

/** A route that starts its own screen (an activity, a web page or a dialog) and enters no back stack. */
interface NavigationEvent2 : TvingRoute

package unnamed

import androidx.navigationevent.NavigationEventInfo

/** The key under which a back handler is registered: the navigation event info of its handler. */
abstract class BackHandlerBase : NavigationEventInfo()

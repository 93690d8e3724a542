package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The top route of a screen and its state; [ReadyState] once the route is shown (DispatchAction 25). */
class TopRouteHolder(val route: StateFlow<Any?>)

package unnamed

/** A floating page's request that the floating web view's handler carries out. */
interface FloatingAction : WebToAppEvent

package unnamed

/**
 * The outcome of checking whether a short drama episode may play now: blocked for children
 * ([BlockedState]), held behind the auth gate ([AuthGateRequired]), failed, or free to play.
 */
interface AuthGateAction3

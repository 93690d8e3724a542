package unnamed

/**
 * Empty interface: it declares no members, so implementing it adds no behavior.
 */
interface DialogCallbacks

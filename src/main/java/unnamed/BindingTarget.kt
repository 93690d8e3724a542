package unnamed

/** Marker types of the binding and dispatch values that the switching lambdas and their holders pass around. */
interface BindingTarget

package unnamed

/** A step the login flow is asked to take. */
interface LoginFlowAction

package unnamed

/** Who observes a flow (id 3), and the state observed; both are handed on to the pair collector. */
interface ObserverHost

package unnamed

/** A web destination (FAQ, product list, purchase). */
interface FaqBase : NavigationEvent2

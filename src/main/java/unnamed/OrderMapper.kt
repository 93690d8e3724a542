package unnamed

/** The shopping screen's order mapper over the content API (SwitchingProvider case 53). */
class OrderMapper(@JvmField val repository: ApiRepository)

package unnamed

/** The shopping screen's order list loader over the content API (SwitchingProvider case 53). */
class OrderLoader(@JvmField val repository: ApiRepository)

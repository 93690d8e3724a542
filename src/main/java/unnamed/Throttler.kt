package unnamed

/** Start-up slots the start view model only holds. */
/** A throttle interval in seconds (SwitchingProvider case 51 builds it with 20, as the progress throttlers of cases 39 and 41). */
class Throttler(@JvmField val intervalSeconds: Int = 20)

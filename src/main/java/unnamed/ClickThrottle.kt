package unnamed

/** The web view model's click throttle, built with its interval value (20). */
class ClickThrottle(@JvmField val interval: Int)

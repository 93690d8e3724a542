package unnamed

// What ClipModifiers' fields and modifier helpers build, typed from their uses there.

/** A layout node that a swipe-to-dismiss gate installs (ClipModifiers.withSwipeDismiss). */
open class AuthGateLayout : AbstractItem()

package unnamed

// The values StateUpdateAction's cases put into the screen's MutableState (which sheet/popup the
// screen shows); no app code reads them beyond identity, so each is a plain singleton.

/** Value of StateUpdateAction cases 1 and 5. */
object DiscoveryEffectBeacon

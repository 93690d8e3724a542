package unnamed

// The actions UnitCallbackAction's cases 0-3 hand to their callback; the callback tells them apart
// by identity, so each is a plain singleton.

/** Action of UnitCallbackAction case 0. */
object ActionVariantA

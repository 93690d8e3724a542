// The actions UnitCallbackAction's cases 0-3 hand to their callback; the callback tells them apart
// by identity, so each is a plain singleton.
package unnamed

/** Action of UnitCallbackAction case 0. */
object ActionVariantA

/** Action of UnitCallbackAction case 1. */
object ActionVariantB

/** Action of UnitCallbackAction case 2. */
object ActionVariantC

/** Action of UnitCallbackAction case 3. */
object ActionVariantD

package unnamed

/** Action of UnitCallbackAction case 2. */
object ActionVariantC

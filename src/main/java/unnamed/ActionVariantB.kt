package unnamed

/** Action of UnitCallbackAction case 1. */
object ActionVariantB

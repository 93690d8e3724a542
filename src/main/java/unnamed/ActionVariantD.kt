package unnamed

/** Action of UnitCallbackAction case 3. */
object ActionVariantD

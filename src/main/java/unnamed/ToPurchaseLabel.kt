package unnamed

/** "Y" for a purchase item, "N" otherwise (also for a missing label). */
fun Boolean?.toPurchaseLabel(): String = if (this == true) "Y" else "N"

package unnamed

/** The consume type of a content: a single purchase is "TVOD", anything else "NONE". */
fun contentsConsumeType(purchaseType: String?): String = if (textEquals(purchaseType, "single")) "TVOD" else "NONE"

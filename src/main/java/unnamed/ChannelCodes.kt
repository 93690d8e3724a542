package unnamed

/** A channel code is a content code that starts with "C" (e.g. C00551). */
fun String.isChannelCode(): Boolean = startsWith("C")

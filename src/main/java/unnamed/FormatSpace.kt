package unnamed

/** Spaces made non-breaking, so that a line wraps only at other break points. */
fun String.formatSpace(): String = replace(" ", "\u00a0")

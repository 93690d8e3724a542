package unnamed

/** The tag a class logs under: its name. */
fun logTag(name: String): String = name

package unnamed

/** Settings of a directory filter: the one directory name it leaves out. */
internal data class FilterConfig(val excludedName: String)

package unnamed

/** A picked entry: its [key] (the section or tab) and [value] (what was picked in it). */
data class ContentSelection(val key: Any?, val value: Any?)

package unnamed

/** A page of the legacy web screen: its address and the title shown above it (either may be missing). */
data class ScaleupWebLink(val url: String?, val title: String?)

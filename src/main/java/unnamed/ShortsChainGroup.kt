package unnamed

/**
 * Group of a shorts chain: its [code], position [index], item [count] and the [apiUrl] it loads from.
 */
data class ShortsChainGroup(
    val code: String,
    val index: Int,
    val count: Int,
    val apiUrl: String,
)

/*
 * Holds a nullable url and title, each annotated with g6d under its own name.
 */
package unnamed

data class LegacyWebView(
    @g6d("url")
    val url: String?,
    @g6d("title")
    val title: String?,
)

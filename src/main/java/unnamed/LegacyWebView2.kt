/*
 * Serializable navigation event with a URL, plus a title and page type that default to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LegacyWebView2(
    val url: String,
    val title: String = "",
    val pageType: String = "",
) : NavigationEvent()

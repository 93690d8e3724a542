/*
 * Web view request that opens an age-requirement page with this title and link.
 */
package unnamed

data class ShowAgeRequirementWebView(
    val title: String,
    val link: String
): WebViewRequest

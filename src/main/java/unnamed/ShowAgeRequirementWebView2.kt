/*
 * External intent carrying a title string and a link string.
 */
package unnamed

data class ShowAgeRequirementWebView2(val title: String, val link: String) : ExternalIntent

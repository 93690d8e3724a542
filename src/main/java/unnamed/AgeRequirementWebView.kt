/*
 * Immutable title and link pair whose toString reports the name ShowAgeRequirementWebView.
 */
package unnamed

data class AgeRequirementWebView(
    val title: String,
    val link: String
) {
    override fun toString(): String = "ShowAgeRequirementWebView(title=$title, link=$link)"
}

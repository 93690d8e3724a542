/*
 * Navigation event carrying linkUrl, printed as NavigateByScheme(linkUrl=...).
 */
package unnamed

data class NavigateByScheme3(val linkUrl: String) : NavigationEvent() {
    override fun toString(): String = "NavigateByScheme(linkUrl=$linkUrl)"
}

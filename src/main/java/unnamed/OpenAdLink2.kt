/*
 * Marker3 value holding an ad link URL, printed as OpenAdLink.
 */
package unnamed

data class OpenAdLink2(val url: String) : Marker3 {
    override fun toString(): String = "OpenAdLink(url=$url)"
}

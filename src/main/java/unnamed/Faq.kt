/*
 * Holds one FAQ entry's title and content text.
 */
package unnamed

data class Faq(
    val title: String,
    val content: String,
) {
    /**
     * Prints under the name FAQ instead of the class name.
     */
    override fun toString(): String = "FAQ(title=$title, content=$content)"
}

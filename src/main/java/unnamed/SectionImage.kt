/*
 * An image URL with its integer width and height; equality compares all three.
 */
package unnamed

data class SectionImage(val url: String, val width: Int, val height: Int)

/*
 * Short-drama band item holding a title and description image URLs, compared and hashed by both
 * fields.
 */
package unnamed

data class ImageContent(
    val title: String,
    val descriptionImageUrls: ArrayList<String>,
) : ShortDramaBandItem() {

    override fun equals(other: Any?): Boolean = this === other ||
            other is ImageContent && descriptionImageUrls == other.descriptionImageUrls &&
            title == other.title

    override fun hashCode(): Int = 31 * descriptionImageUrls.hashCode() + title.hashCode()

    /**
     * Prints the Image name and lists the URLs before the title.
     */
    override fun toString(): String = "Image(descriptionImageUrls=$descriptionImageUrls, title=$title)"
}

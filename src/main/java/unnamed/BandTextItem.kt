/*
 * Holds a title, image URL and link URL as an immutable value. Two items are equal only when all
 * three strings match, and the hash starts from the title's hash times 31, passes it through
 * HashUtils.combine with the image URL, then adds the link URL's hash.
 */
package unnamed

public class BandTextItem(
    public val title: String,
    public val imageUrl: String,
    public val linkUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BandTextItem) {
            return false
        }
        val that: BandTextItem = other
        if (title != that.title || imageUrl != that.imageUrl || linkUrl != that.linkUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val f =
            HashUtils.combine(title.hashCode() * 31, 31, imageUrl)
        return linkUrl.hashCode() + f
    }

    override fun toString(): String {
        return AppendLambda.appendTail(
            AppendLambda.joinParts(
                "EventsVo(title=",
                title,
                ", imageUrl=",
                imageUrl,
                ", linkUrl="
            ),
            linkUrl,
            ")"
        )
    }
}

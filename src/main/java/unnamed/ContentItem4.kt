/*
 * Holds one content entry as eight fields, with value-style equality, hashing and a text form.
 * equals and hashCode read the same eight fields, so entries that compare equal also hash from
 * identical inputs.
 */
package unnamed

class ContentItem4(
    val key: Int,
    val code: String,
    val uriString: String,
    val imageUrl: String,
    val title: String,
    val channel: String,
    val airTime: String,
    val date: String
)  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem4) return false
        return key == other.key && code == other.code && uriString == other.uriString && imageUrl == other.imageUrl && title == other.title && channel == other.channel && airTime == other.airTime && date == other.date
    }

    /**
     * Folds key, code, uriString, imageUrl, title, channel and airTime through nested
     * HashUtils.combine calls with 31. date's hash is added to the result outside the chain.
     */
    override fun hashCode(): Int = date.hashCode() + HashUtils.combine(
        HashUtils.combine(
            HashUtils.combine(
                HashUtils.combine(
                    HashUtils.combine(
                        HashUtils.combine(key.hashCode() * 31, 31, code),
                        31, uriString
                    ),
                    31, imageUrl
                ),
                31, title
            ),
            31, channel
        ),
        31, airTime
    )

    /**
     * The text starts with "Content(" rather than the class name. The builder, airTime and the
     * date separator are handed to JsonLogger.finish, whose return value becomes the result.
     */
    override fun toString(): String {
        val sb = StringBuilder("Content(").append("key=").append(key).append(", ").append("code=").append(code).append(", ")
        sb.append("uriString=").append(uriString).append(", ").append("imageUrl=").append(imageUrl).append(", ")
        sb.append("title=").append(title).append(", ").append("channel=").append(channel).append(", ")
        return JsonLogger.finish(sb.append("airTime="), airTime, ", date=", date, ")")
    }
}

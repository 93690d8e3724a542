/*
 * Text band item holding a description and a title. equals and hashCode both use exactly these two
 * fields, so equal items hash alike. toString prints Text(description=..., title=...).
 */
package unnamed

data class TextContent(
    val description: String,
    val title: String,
) : ShortDramaBandItem()  {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Text")
        sb.append("(")
        sb.append("description=")
        sb.append(description)
        sb.append(", title=")
        sb.append(title)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextContent) return false
        return description == other.description && title == other.title
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}

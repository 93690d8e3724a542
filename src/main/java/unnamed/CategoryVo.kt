/*
 * Immutable value object for one selectable category, with equals, hashCode and toString written
 * out by hand over the same six properties so that it behaves like a data class.
 */
package unnamed

class CategoryVo(
    _logoImageUrl: String?,
    _channelName: String?,
    isSelected: Boolean,
    _apiUrl: String,
    type: String?,
    title: String?
) {
    val logoImageUrl: String?
    val channelName: String?
    val apiUrl: String
    val isSelected: Boolean
    val type: String?
    val title: String?

    init {
        this.logoImageUrl = _logoImageUrl
        this.channelName = _channelName
        this.apiUrl = _apiUrl
        this.isSelected = isSelected
        this.type = type
        this.title = title
    }

    /**
     * Compares all six properties, so two categories that differ only in isSelected are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryVo) return false
        return logoImageUrl == other.logoImageUrl && channelName == other.channelName && apiUrl == other.apiUrl &&
            isSelected == other.isSelected && type == other.type && title == other.title
    }

    override fun hashCode(): Int {
        // Null properties hash as 0 and each step multiplies by 31, which keeps hashCode
        // consistent with equals.
        var result = logoImageUrl?.hashCode() ?: 0
        result = result * 31 + (channelName?.hashCode() ?: 0)
        // apiUrl is non-nullable, so it needs no null fallback.
        result = result * 31 + apiUrl.hashCode()
        result = result * 31 + isSelected.hashCode()
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CategoryVo(logoImageUrl=$logoImageUrl, channelName=$channelName, apiUrl=$apiUrl, " +
            "isSelected=$isSelected, type=$type, title=$title)"
}

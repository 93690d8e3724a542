/*
 * Holds text under the ko key, and equality compares only that string.
 */
package unnamed

data class MultiLanguageDto(
    @JsonKey("ko")
    var ko: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Anything that is not a MultiLanguageDto is unequal.
        val OTHER = other as? MultiLanguageDto ?: return false

        if (ko != OTHER.ko) {
            return false
        }

        return true
    }
}

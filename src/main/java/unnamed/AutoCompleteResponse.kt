package unnamed

import com.google.gson.annotations.SerializedName as g6d

/**
 * The keyword becomes an empty string when the field is missing. An autocomplete answer holds its
 * suggestions under items (each with its keyword and shown text) and the rank they were given.
 */
data class AutoCompleteResponse(
    @g6d("keyword") val keyword: String = "",
    @g6d("text") val text: String? = null,
    @g6d("rank") val rank: Int = 0,
    @g6d("items") val items: List<AutoCompleteResponse>? = null
) {
    fun keyword(): String = keyword

    fun text(): String? = text

    fun rank(): Int = rank

    fun items(): List<AutoCompleteResponse>? = items
}

package unnamed

import com.google.gson.annotations.SerializedName as g6d

/**
 * The keyword becomes an empty string when the field is missing.
 */
data class AutoCompleteResponse(
    @g6d("keyword") val keyword: String = ""
)

package searchdata

import com.google.gson.Gson
import unnamed.AutoCompleteResponse

/** Reads an autocomplete answer's text; text that does not parse gives null. */
class SearchAutoCompleteParser {
    fun parse(response: String): AutoCompleteResponse? =
        try {
            Gson().fromJson(response, AutoCompleteResponse::class.java)
        } catch (e: Exception) {
            null
        }
}

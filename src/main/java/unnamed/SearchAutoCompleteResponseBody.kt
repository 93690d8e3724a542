package unnamed

import com.google.gson.annotations.SerializedName

/** Search suggestions for typed text. */
class SearchAutoCompleteResponseBody(@SerializedName("result") val result: SearchAutoCompleteResult)

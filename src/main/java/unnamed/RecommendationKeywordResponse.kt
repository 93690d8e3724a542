package unnamed

import com.google.gson.annotations.SerializedName

/** Recommended search keywords as the data source hands them on. */
class RecommendationKeywordResponse(@SerializedName("keywords") val keywords: List<String>? = null)

/*
 * Request value whose private code is serialized by Gson under the JSON key "code".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShortsLikeParameter(@SerializedName("code") private val code: String)

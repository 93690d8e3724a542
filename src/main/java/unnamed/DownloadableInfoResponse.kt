/*
 * Gson fills code and downloadable_contents_yn from JSON; absent fields stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

data class DownloadableInfoResponse(
    @g6d("code")
    val code: String? = null,
    @g6d("downloadable_contents_yn")
    val downloadableContentsYn: String? = null
)

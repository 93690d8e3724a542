/*
 * Response model pairing clip info with a VOD code and type, keyed through Gson SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

data class PrereleaseClipAndVodInfoResponse(
    @g6d("clip_info") val clipInfo: ClipInfo,
    @g6d("vod_code") val vodCode: String,
    @g6d("vod_type") val vodType: String
)

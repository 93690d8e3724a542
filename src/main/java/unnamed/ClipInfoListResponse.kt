package unnamed

import com.google.gson.annotations.SerializedName

/** A page of pre-release clips: the clips with their VOD codes. */
class ClipInfoListResponse(@SerializedName("result") val result: List<PrereleaseClipAndVodInfoResponse>? = null)

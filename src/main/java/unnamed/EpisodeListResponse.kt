/*
 * Gson-mapped page of episode content entries, with the more-results flag kept as a nullable
 * string.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import com.ralromex.core.data.remote.source.model.main.common.CommonContentInfo

data class EpisodeListResponse(
    @field:JsonKey("result")
    val result: List<CommonContentInfo>?,
    @field:JsonKey("has_more")
    val hasMore: String?,
)

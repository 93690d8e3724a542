package unnamed

import com.ralromex.core.data.remote.source.model.vod.VodClipResponse

/** The VOD player's list loader over the VOD lists (its clips page by page, by the paging code of the page before). */
class VodLoader(@JvmField val factory: ServiceFactory) : AdultCheckFlow {
    suspend fun loadClips(programCode: String, pageNo: Int, pagingCode: String): Result<VodClipResponse> =
        factory.clips(programCode, pageNo, 20, pagingCode)
}

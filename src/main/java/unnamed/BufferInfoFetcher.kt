package unnamed

import com.ralromex.core.data.remote.source.BufferAndTtvRemoteDataSource

class BufferInfoFetcher(
    val dataSource: BufferAndTtvRemoteDataSource
) {
    /**
     * Splits the stream result into buffer and ttv parts, each keeping its primary and secondary
     * values in order.
     */
    suspend fun fetchBufferInfo(contentId: String, profile: String): BufferAndTtvInfo {
        val result = dataSource.getBufferAndTtvInfoStream(contentId, profile)
        return BufferInfo(
            result.getBuffer().getPrimary(), result.getBuffer().getSecondary()
        ).let { buffer ->
            BufferAndTtvInfo(
                buffer,
                TtvInfo(
                    result.getTtv().getPrimary(), result.getTtv().getSecondary()
                )
            )
        }
    }
}

/*
 * Fetches buffer and TTV stream data for a content id and profile from the remote data source, and
 * copies each part's on flag and URL into a BufferAndTtvInfo.
 */
package unnamed

import com.ralromex.core.data.remote.source.BufferAndTtvRemoteDataSource

class BufferInfoFetcher(
    val dataSource: BufferAndTtvRemoteDataSource
) {
    suspend fun fetchBufferInfo(contentId: String, profile: String): BufferAndTtvInfo {
        val result = dataSource.getBufferAndTtvInfoStream(contentId, profile)
        return BufferInfo(
            result.buffer.isOn, result.buffer.url
        ).let { buffer ->
            BufferAndTtvInfo(
                buffer,
                TtvInfo(
                    result.ttv.isOn, result.ttv.url
                )
            )
        }
    }
}

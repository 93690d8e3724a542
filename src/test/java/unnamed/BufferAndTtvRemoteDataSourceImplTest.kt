/*
 * Tests the remote source with a hand-made service that records the two arguments it gets and
 * serves a fixed answer envelope. The source passes its arguments through unchanged and returns
 * the envelope's data, the same object the service put in.
 */
package unnamed

import com.ralromex.core.data.remote.source.model.ttv.BufferAndTtvInfoResponse
import com.ralromex.core.data.remote.source.service.BufferAndTtvApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BufferAndTtvRemoteDataSourceImplTest {
    @Test
    fun servedAnswerIsUnwrappedToItsData() {
        val served = BufferAndTtvInfoResponse(BufferInfo(true, "https://buffer.example"), TtvInfo(false, "https://ttv.example"))
        var asked = ""
        val api = object : BufferAndTtvApiService {
            override suspend fun getBufferAndTtvInfo(poc: String, utcTime: String): TvingResponse<BufferAndTtvInfoResponse> {
                asked = "$poc/$utcTime"
                return TvingResponse("0000", served, "ok", null)
            }
        }
        // runBlocking is needed because the source's call suspends.
        val result = runBlocking { BufferAndTtvRemoteDataSourceImpl(ApiCallRunner(), api).getBufferAndTtvInfoStream("android", "20260101") }
        assertEquals("android/20260101", asked)
        assertEquals(served, result)
    }
}

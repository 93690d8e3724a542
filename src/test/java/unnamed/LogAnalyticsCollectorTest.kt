/*
 * Drives LogAnalyticsCollector.watchLog against a fake ApiService. The fake records each watch
 * body it is sent, or throws a given exception instead. The tests check that override entries
 * replace the serialized request's fields while the other fields are kept, and that a failed send
 * comes out as a ResourceError carrying that same exception.
 */
package unnamed

import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LogAnalyticsCollectorTest {
    /**
     * Only postWatch records anything. The other endpoints return at once, so these tests prove
     * nothing about them.
     */
    private class RecordingApi(private val failure: Exception? = null) : ApiService {
        val watched = ArrayList<JsonObject>()
        override suspend fun postWatch(requestBody: JsonObject) {
            // The exception is thrown before the append, so a failing call leaves watched empty.
            failure?.let { throw it }
            watched += requestBody
        }
        override suspend fun postLastTime(requestBody: JsonObject) = Unit
        override suspend fun postDownloadLog(requestBody: JsonObject) = Unit
        override suspend fun uploadOfflineFile(file: MultipartBody.Part) = Unit
    }

    // The worker reads a deferred watch log back from its input data the same way.
    private val request = Gson().fromJson("""{"logType":"PLAY","mediaCode":"E001","userNo":"7"}""", WatchLogRequest::class.java)

    @Test
    fun overridesReplaceTheSerializedFields() = runBlocking {
        val api = RecordingApi()
        // first() collects only the first emission of the flow. The override sets userNo to "8",
        // replacing the "7" in the request.
        val result = LogAnalyticsCollector(api).watchLog(request, mapOf("userNo" to "8")).first()

        assertTrue(result is ResourceSuccess)
        // single() also requires that exactly one watch body was sent.
        val body = api.watched.single()
        assertEquals("E001", body.get("mediaCode").asString)
        assertEquals("8", body.get("userNo").asString)
    }

    @Test
    fun aFailedSendIsAnError() = runBlocking {
        val failure = IOException("offline")
        val result = LogAnalyticsCollector(RecordingApi(failure)).watchLog(request, null).first()

        // The collector must pass on the very exception thrown by the API, not a wrapped copy,
        // since IOException has no value equality.
        assertEquals(failure, (result as ResourceError).throwable)
    }
}

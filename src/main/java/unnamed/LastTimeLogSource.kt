package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One last-watched-position log: the JSON body that goes to the log server's /v3/lasttime. */
class LastTimeLogSource(val body: JsonObject)

/** Sends [source] as the last-time log: one [ResourceSuccess] once the server took it, [ResourceError] otherwise. */
fun LogAnalyticsCollector.lastTimeLogs(source: LastTimeLogSource): Flow<Resource> = flow {
    val result = try {
        apiService.postLastTime(source.body)
        ResourceSuccess(Unit)
    } catch (e: Exception) {
        ResourceError(e)
    }
    emit(result)
}

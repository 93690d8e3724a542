package flowutil

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A screen's clicks as it takes them: a click within a second of the last one taken is dropped (the older lists' VALID_CLICK_INTERVAL). */
fun <T> Flow<T>.asClickFlow(): Flow<T> = flow {
    var last = 0L
    collect {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 1000L) {
            last = now
            emit(it)
        }
    }
}

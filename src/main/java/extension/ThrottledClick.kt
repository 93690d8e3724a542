package extension

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/** Click listeners that drop a click coming within [INTERVAL_MS] of the last one taken. */
object ThrottledClick {
    const val INTERVAL_MS = 1000L

    @JvmStatic
    fun setOnClickListener(view: View, listener: (View) -> Unit) {
        var last: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == null || now - last!! >= INTERVAL_MS) {
                last = now
                listener(it)
            }
        }
    }
}

/** Collects only the values after which [timeoutMs] passed with no newer one. */
@OptIn(FlowPreview::class)
suspend fun <T> Flow<T>.collectDebounced(timeoutMs: Long, action: suspend (T) -> Unit) = debounce(timeoutMs).collect { action(it) }

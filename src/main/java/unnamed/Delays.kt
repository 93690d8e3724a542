// kotlinx.coroutines' delay under the name the compiled coroutines use.
package unnamed

import kotlin.time.Duration

object Delays {
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

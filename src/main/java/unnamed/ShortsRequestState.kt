/*
 * Holds the latest shorts request as a state flow, null until set.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class ShortsRequestState(val capacity: Int, var requestCount: Int) {
    val request = MutableStateFlow<ShortsRequest?>(null)
}

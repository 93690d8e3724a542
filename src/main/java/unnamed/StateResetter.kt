/*
 * reset waits for source, then sets state to null; if source fails, await throws and state keeps
 * its value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 작업이 끝나길 기다린 뒤 상태를 비운다.
 */
class StateResetter(
    val source: kotlinx.coroutines.Deferred<*>,
) {

    val state: MutableState<Any?> = mutableStateOf(null)

    suspend fun reset() {
        source.await()
        state.value = null
    }
}

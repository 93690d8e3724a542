package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the last [ConnectionStatus] it was told of, for its collectors. */
class StreamManager {
    private val _connectionStatus = MutableStateFlow<ConnectionStatus?>(null)
    val connectionStatus: StateFlow<ConnectionStatus?> = _connectionStatus.asStateFlow()

    fun onConnectionStatus(status: ConnectionStatus) {
        _connectionStatus.value = status
    }
}

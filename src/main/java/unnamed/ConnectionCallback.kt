package unnamed

/**
 * The SDK's disconnect task around that handler, which the chat's managed executor runs
 * (IndexedThunk case 19, a library lambda); when it is done it calls the handler.
 */
class ConnectionCallback(@JvmField val handler: ConnectionHandler) {
    fun onComplete() {
        handler.onDisconnected()
    }
}

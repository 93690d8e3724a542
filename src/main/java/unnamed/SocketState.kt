package unnamed

/** Where the chat client's socket stands. */
enum class SocketState { IDLE, CONNECTING, CONNECTED, CLOSED }

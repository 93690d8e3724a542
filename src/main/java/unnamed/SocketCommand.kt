package unnamed

/** A command about the chat socket's own state (connecting and the like), run on the connection's executor. */
abstract class SocketCommand : ReceivedCommand

/*
 * Routes each received command by type. Socket and busy commands are wrapped in a
 * DispatchRunnable3 with codes 21 and 22 and submitted to the current web socket connection's
 * executor, but only if a connection exists. Expression commands go to the session key store.
 */
package unnamed


import java.util.concurrent.ExecutorService

class CommandHandlerAdapter(
    private val target: ConnectionRequestManager
) : Controller {
    override fun dispatchCommand(command: ReceivedCommand) {
        val activeConn = target
        if (command is SocketCommand) {
            val connection = activeConn.webSocketConnection
            if (connection != null) {
                val task = DispatchRunnable3(21, connection, command)
                run {
                    val executor = connection.executor as ExecutorService
                    executor.submitSafely(task)
                }
            }
        } else if (command is BusyCommand) {
            val connection = activeConn.webSocketConnection
            if (connection != null) {
                val task = DispatchRunnable3(22, connection, command)
                run {
                    val executor = connection.executor as ExecutorService
                    executor.submitSafely(task)
                }
            }
        } else if (command is ExpressionCommand) {
            activeConn.sessionKeyStore.handle(command)
        }
        // Runs for every command after the branches above, including socket and busy commands
        // skipped for lack of a connection.
        activeConn.requestFactory.process(command)
    }
}

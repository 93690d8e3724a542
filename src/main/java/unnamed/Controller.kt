package unnamed

/** Takes the commands received on the chat connection. */
interface Controller {
    fun dispatchCommand(command: ReceivedCommand)
}

package unnamed

/** The SDK's request dispatcher: its queue sends the channel requests once the SDK is connected. */
class RequestDispatcher {
    fun queue(): RequestSender = RequestSender()
}

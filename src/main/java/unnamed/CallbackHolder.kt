package unnamed

/** What ReceiverEventAdapter 23 registers a navigate-with-data callback with. */
class CallbackHolder {
    @JvmField val callbacks = CallbackList()
}

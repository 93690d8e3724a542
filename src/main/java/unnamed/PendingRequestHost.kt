package unnamed

/** Publishes the request being served: [currentRequest] holds it while it runs, null otherwise. */
interface PendingRequestHost {
    val currentRequest: MutableValueImpl<PendingRequest?>
}

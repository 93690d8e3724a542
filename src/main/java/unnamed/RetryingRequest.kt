package unnamed

/** A request whose failure is only logged (case 6). */
interface RetryingRequest {
    val api: RetryingApi
}

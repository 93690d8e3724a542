package unnamed

/** What a channel leave ends with: null when it went through, else the error. */
class LeaveResultHandler {
    @Volatile var error: SessionError? = null
        private set

    fun onResult(e: SessionError?) {
        error = e
        if (e != null) AppLogger2.debug("leave channel failed: ${e.message}")
    }
}

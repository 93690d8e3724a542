package unnamed

/** Whether a URL is on the allowed-url list; a failure says nothing. */
fun interface UrlChecker {
    fun check(url: String): Result<Boolean>
}

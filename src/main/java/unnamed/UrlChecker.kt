package unnamed

/** Whether a URL needs the user to be signed in; a failure says nothing. */
fun interface UrlChecker {
    fun check(url: String): Result<Boolean>
}

package unnamed

/** The search text handler: told of each text change, handles a link, and works off its queued requests. */
interface TextHandler {
    fun onTextChanged(text: String)

    fun handle(url: String)

    fun processQueue()
}

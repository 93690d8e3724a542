package homeui

/** The answer to deleting a content from the "continue watching" band: done, or failed with the failure's message. */
sealed class DeleteEvent {
    data class Success(val contentCode: String) : DeleteEvent()
    data class Failure(val contentCode: String, val message: String?) : DeleteEvent()
}

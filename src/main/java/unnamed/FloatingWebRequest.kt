package unnamed

/** A request to show a content in the floating web view, with what to run when it is done or fails. */
class FloatingWebRequest(
    val contentId: String,
    val confirm: Boolean,
    val onDone: suspend () -> Unit,
    val onFailure: suspend () -> Unit,
)

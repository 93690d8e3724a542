package unnamed

/** Too few ongoing games: shows [content]'s message, and closes the sheet when its list is empty. */
class DialogEventDismiss(val isEmpty: Boolean, content: Int) : StateBase(content) {
    val shouldDismiss: Boolean get() = isEmpty
}

package unnamed

/** An action the user takes on a content (see Like); [name] is how the action log names it. */
interface UserAction {
    val name: String
}

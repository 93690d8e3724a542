package unnamed

import kotlinx.coroutines.Dispatchers

/** The context that view updates run in. */
object UiContexts {
    val main get() = Dispatchers.Main
}

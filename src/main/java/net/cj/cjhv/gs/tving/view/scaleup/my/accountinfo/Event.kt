package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

/** A one-off value of a LiveData: handed out once, so that an observer that comes back does not act on it again. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

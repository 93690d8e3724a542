package unnamed

/** Routes a cast session event to [callback]. */
class CastEventRouter {
    var callback: Runnable? = null

    fun route() {
        callback?.run()
    }
}

package unnamed

/** One-time start-up work run on the main screen's lifecycle scope. */
object ContextHelper {
    @Volatile var initialized = false
    @JvmStatic fun initialize() { initialized = true }
}

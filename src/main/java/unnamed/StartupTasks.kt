package unnamed

/** The start-up screen's module: its throttler comes from here rather than from the component's graph. */
object StartupTasks {
    @JvmStatic
    fun throttler(): Throttler = Throttler()
}

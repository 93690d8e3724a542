package unnamed

/** The home tab's screen route. */
object HomeRoute : ScreenRoute {
    @JvmStatic val INSTANCE get() = HomeRoute

    override fun toString() = "HomeRoute"
}

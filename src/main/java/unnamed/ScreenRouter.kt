package unnamed

/** Shows the screen of the layout that the state's route names; an unknown route shows nothing. */
object ScreenRouter {
    @JvmStatic
    fun render(layout: SurfaceLayout, state: SurfaceState, composer: Composer, changed: Int) {
        composer.startReplaceGroup(state.route.hashCode())
        layout.screens[state.route]?.invoke(composer, changed and 0xE)
        composer.endReplaceGroup()
    }
}

package unnamed

/** The cast button's controller action (the download player takes it and does nothing). */
object CastAction : ControllerAction {
    @JvmStatic val instance get() = CastAction
}

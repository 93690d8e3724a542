package unnamed

/** Tells a listener when its content shows again. */
interface DefaultStateListener {
    fun onShown()
}

package unnamed

/** A layer drawn over a content box; dismissing it runs the given action. */
interface ContentOverlay {
    fun render(onDismiss: Function0<*>, composer: Composer, changed: Int)
}

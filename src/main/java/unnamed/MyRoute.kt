package unnamed

/** The My tab's top route (the bottom menu MY). */
object MyRoute : ConfigContract {
    override fun toString() = "My"
}

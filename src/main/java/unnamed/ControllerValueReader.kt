package unnamed

/** Reads the controller's current value (kind 3), for a snapshot flow. */
class ControllerValueReader(private val controller: ObservedController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = controller.current()
}

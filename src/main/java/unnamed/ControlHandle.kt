package unnamed

/** Something that is started and stopped (SwitchingLambda's runU66A and runU66B call [start] and [stop]). */
interface ControlHandle {
    fun start()

    fun stop()
}

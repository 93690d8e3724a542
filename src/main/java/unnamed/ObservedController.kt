package unnamed

/** A controller whose value RemoteCallContinuation kind 3 follows: [current] is read in snapshots, [apply] takes each new value for a target. */
interface ObservedController {
    fun current(): Any?

    fun apply(target: ControllerTarget, value: Any?)
}

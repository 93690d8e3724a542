package unnamed

/**
 * An open session, as the layout nodes and channel gates keep it. A channel gate reads its target,
 * the callback it hands its track controller when scheduled, and the listener told of a new range.
 */
interface SessionHandle {
    val target: Any?
    val callback: ((Any?) -> Any?)?
    val listener: ((Any?) -> Any?)?
}

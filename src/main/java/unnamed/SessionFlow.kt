package unnamed

/** A session opened over a [SessionSource]. */
class SessionFlow(val source: SessionSource) : SessionHandle {
    // A session flow over a source is no gate's session: it has no target, callback or listener.
    override val target: Any? get() = null
    override val callback: ((Any?) -> Any?)? get() = null
    override val listener: ((Any?) -> Any?)? get() = null
}

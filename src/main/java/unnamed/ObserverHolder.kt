package unnamed

/** Hands each frame time to its list item observer. */
class ObserverHolder(@JvmField val observer: ListItemObserver) : (Long) -> Any? {
    /** The collection the holder was added to instead of an observer (ListenerRemover case 0 removes it from there); none here. */
    @JvmField val target: Any? = null

    override fun invoke(frameTimeNanos: Long): Any? {
        observer.onFrame(frameTimeNanos)
        return Unit
    }
}

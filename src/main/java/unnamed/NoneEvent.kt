package unnamed

/** No image event: nothing is sent. */
object NoneEvent : UiEvent {
    @JvmStatic val instance get() = NoneEvent
}

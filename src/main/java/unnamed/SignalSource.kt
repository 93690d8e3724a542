package unnamed

/** The shared signal that fade transitions and source actions wait on. */
class SignalSource {
    companion object {
        @JvmField val instance = SignalSource()
    }
}

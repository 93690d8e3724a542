package unnamed

/** A stored on/off switch held in a [StateCell]. */
class TalkPreference(initial: Boolean) {
    val state: StateCell = StateCell("talkPreference").also { @Suppress("UNCHECKED_CAST") (it.valueState as androidx.compose.runtime.MutableState<Any?>).value = initial }

    fun set(on: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (state.valueState as androidx.compose.runtime.MutableState<Any?>).value = on
    }
}

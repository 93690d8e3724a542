package unnamed

/** The saveable initial value of EntryScreen (kind 13): whether the entry has been shown, false at first. */
class InitialValue(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf(false)
}

package unnamed

/** EntryScreen's entry effect (kind 12): a newly shown entry is marked shown in the saved value. */
class EntryEffect(
    private val entry: ScreenEntry,
    private val saved: androidx.compose.runtime.MutableState<Any?>,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (saved.value != true) {
            saved.value = true
        }
        return Unit
    }
}

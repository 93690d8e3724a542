package unnamed

/** A click handed on to a one-argument callback (kind 21: the notification banner's settings click, which carries nothing). */
class ComposeSlotLambdaAdapter(private val callback: Function1<Any, Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback(Unit)
    }
}

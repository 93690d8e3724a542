package unnamed

/** Back closes the input sheet's dialog. */
class BackPressLambda(private val controller: DialogController?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller?.dismiss()
    }
}

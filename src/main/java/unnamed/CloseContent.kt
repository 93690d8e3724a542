package unnamed

/** ToggleRow's close button, shown while the row is visible; kind tells the merged lambdas apart. */
class CloseContent(private val kind: Int, private val onClose: Function0<Unit>, private val flag: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        FlowLifecycleUtils.CloseButton(0, composer as Composer, androidx.compose.ui.Modifier, onClose)
        return Unit
    }
}

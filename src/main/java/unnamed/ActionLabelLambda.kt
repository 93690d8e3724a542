package unnamed

import androidx.compose.material3.Text

/** A button's label (kinds 1 and 2): the text in the button's row. */
class ActionLabelLambda(private val text: String, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525177, composer as Composer, changed as Int) { Text(text) }
        return Unit
    }
}

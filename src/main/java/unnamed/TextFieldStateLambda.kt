package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** Keeps the field's text layout in [controller] (kind 22). */
class TextFieldStateLambda(private val controller: EditorModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(layout: Any?) {
        controller.layout = layout as? TextLayoutResult
    }
}

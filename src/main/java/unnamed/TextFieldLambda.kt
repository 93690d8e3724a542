package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/** A labelled field's edit: stored under [label] in [controller], then handed to [onChange]. */
class TextFieldLambda(
    private val onChange: Function1<*, *>,
    private val state: EditorState?,
    private val controller: EditorModel,
    private val label: String,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (value is TextFieldValue) controller.values[label] = value
        (onChange as Function1<Any?, Any?>).invoke(value)
    }
}

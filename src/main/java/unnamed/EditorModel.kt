package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

/** What a labelled text field keeps: the last value per label and its last text layout. */
class EditorModel {
    val values = HashMap<String, TextFieldValue>()
    var layout: TextLayoutResult? = null
}

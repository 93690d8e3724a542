// coreC: names that stand for classes held elsewhere in the tree or in served libraries.
package unnamed

typealias SdkException = SessionError
typealias EditorValue = androidx.compose.ui.text.input.TextFieldValue

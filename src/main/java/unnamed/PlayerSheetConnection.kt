package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The player's write sheet: its texts, items, option and error, and whether it is shown. */
class PlayerSheetConnection(val initialOption: Any? = null) {
    val visible = MutableStateFlow(false)
    val inputText = MutableStateFlow<String?>(null)
    val subjectText = MutableStateFlow<String?>(null)
    val contentText = MutableStateFlow<String?>(null)
    val extraText = MutableStateFlow<String?>(null)
    val items = MutableStateFlow<List<Any?>>(emptyList())
    val option = MutableStateFlow<Any?>(initialOption)
    val errorText = MutableStateFlow<String?>(null)

    fun show() {
        visible.value = true
    }

    fun dismiss() {
        visible.value = false
    }
}

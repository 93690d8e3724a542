package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The panel that lists the saved keywords. */
class KeywordPanel {
    val itemsFlow = MutableStateFlow<List<String>>(emptyList())
}

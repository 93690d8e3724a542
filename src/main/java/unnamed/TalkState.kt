package unnamed

/** A talk (chat) panel's state: its title and the messages received so far. */
class TalkState(val title: String?) {
    val messages = kotlinx.coroutines.flow.MutableStateFlow<List<Any?>>(emptyList())
}

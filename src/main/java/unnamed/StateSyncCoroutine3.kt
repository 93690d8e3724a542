/*
 * Runs as a suspend block whose work depends on kind. Kind 0 collects the store's replayed state
 * events and kind 1 collects the orientation flow, each into a StateCollector tagged with the same
 * kind. Other kinds read the current uiState and, only if it is a ShareState, send a ShowShare or
 * ShowName event carrying its content text.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateSyncCoroutine3(
    val owner: ShareScreenModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                (owner.store as EventStore).stateEventsReplay.collectInto(StateCollector(owner, 0))
            }

            1 -> {
                (owner.orientation as AlignmentSource).degreeAlignment.flow.collect(
                    StateCollector(
                        owner,
                        1
                    )
                )
            }

            2 -> {
                val current: Any? = owner.uiState.value
                if (current is ShareState) {
                    owner.events.send(
                        ShowShare(
                            current.content.text
                        )
                    )
                }
            }

            else -> {
                val current: Any? = owner.uiState.value
                if (current is ShareState) {
                    val name = current.content.text

                    // Kind 3 and above send nothing for empty text, whereas kind 2 sends ShowShare
                    // whatever the text is.
                    if (name.isNotEmpty()) {
                        owner.events.send(
                            ShowName(
                                name
                            )
                        )
                    }
                }
            }
        }
    }
}

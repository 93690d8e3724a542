/*
 * Flow collector whose constructor `kind` decides how each emitted value is handled. Kind 0 shows
 * a toast. Kinds 1 to 3 forward a typed event to the fragment's live view model. Kind 4 does both
 * a view-model update and a navigator dispatch, and any other kind may dispatch PLAY. Each branch
 * casts the value to the type it expects, so a null value or one of another type makes the cast
 * throw.
 */
package unnamed

import android.content.Context
import android.widget.Toast

class NavigationEventCollector2(
    private val fragment: ComposeHiltFragment,
    private val kind: Int,
) : FlowCollector2 {
    override suspend fun <T : Any> emit(value: T?) {
        when (kind) {
            0 -> {
                val event = value as ServerEvent
                val context: Context = fragment.requireContext()
                Toast.makeText(context, event.message(fragment.requireContext()), Toast.LENGTH_SHORT).show()
            }

            1 -> {
                fragment.getLiveViewModel().onEvent(ChannelProgramsChanged(value as ItemList3))
            }

            2 -> {
                fragment.getLiveViewModel().onEvent(LiveToggleEvent(value as Boolean))
            }

            3 -> {
                fragment.getLiveViewModel().onEvent(LiveSwitchEvent(value as Boolean))
            }

            // The view model is told about the selection before ENTER is dispatched with the same
            // media info.
            4 -> {
                val info = value as MediaInfo2
                fragment.getLiveViewModel().onEvent(MediaSelected(info))

                fragment.liveNavigator.dispatchEvent(PlayerEventType.ENTER, info)
            }

            else -> {
                // Only a true value dispatches PLAY. The media info comes from the view model's
                // current UI state, which must be a LivePlayerUiState or the cast throws.
                if (value as Boolean) {
                    fragment.liveNavigator.dispatchEvent(
                        PlayerEventType.PLAY,
                        (
                            fragment
                                .getLiveViewModel()
                                .uiState.value as LivePlayerUiState
                        ).mediaInfo,
                    )
                }
            }
        }
    }
}

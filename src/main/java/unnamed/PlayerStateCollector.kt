package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * type 값에 따라 수신한 값을 LiveMenuUiState 에 반영하는 collector
 */
class PlayerStateCollector private constructor(
    val owner: Any,
    val type: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /** The live menu's kinds (2 to 4 from its view model's init). */
    constructor(state: LiveMenuViewModel, type: Int) : this(state as Any, type)

    /** The player detail screen's kinds (0 and 1, from its collection jobs). */
    constructor(fragment: PlayerDetailFragment, type: Int) : this(fragment as Any, type)

    val state: LiveMenuViewModel get() = owner as LiveMenuViewModel

    override suspend fun emit(value: Any?) {
        emitValue(value)
    }

    private suspend fun emitValue(value: Any?): Any? {
        when (type) {
            0 -> {
                state.handleIntent(ContentIntent(SelectionCleared))
                return Unit
            }

            1 -> {
                // Any other value type fails the cast; any other MenuCommand subtype reaches the
                // throw.
                val command = value as MenuCommand
                return if (command == MenuCommandReset) {
                    state.handleIntent(ResetIntent)
                    Unit
                } else if (command is MenuCommandOpen) {
                    MenuCommands.open(state, command.target, command.extra)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val menuState = state.uiState
                var current: BandUiState
                // Retries the compare-and-set until no other writer changed menuState in between,
                // so concurrent updates are not lost.
                do {
                    current = menuState.value
                } while (!menuState.compareAndSet(current, current.copy(authGate = AuthGate())))
                // Runs only after the cleared authGate has been stored.
                state.setRefreshing(false)
                return Unit
            }

            // Returns whatever select returns, which may be a suspension marker rather than Unit.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                return state.onLiveBoardLoaded(value as Result<MultiModel>)
            }

            else -> {
                val booleanValue = value as Boolean
                val menuState = state.uiState
                var current: BandUiState
                // Same retry loop as branch 2; every type above 3 lands here and needs a Boolean
                // value.
                do {
                    current = menuState.value
                } while (!menuState.compareAndSet(current, current.copy(isActive = booleanValue)))
                return Unit
            }
        }
    }
}

/** A command to the live menu: reset it, or open a target. */
sealed interface MenuCommand

/** Resets the live menu to its default. */
data object MenuCommandReset : MenuCommand

/** Opens [target] (a channel id), or the scheme link [extra] when one is given. */
data class MenuCommandOpen(val target: String, val extra: String?) : MenuCommand

/** The live menu's command calls. */
object MenuCommands {
    /** Opens the link [extra] as a scheme when it is set, else the channel [target] (the menu's open intent). */
    fun open(viewModel: LiveMenuViewModel, target: String, extra: String?): Any? {
        viewModel.handleIntent(ChromecastIntent(target, extra.orEmpty()))
        return Unit
    }
}

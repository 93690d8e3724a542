/*
 * Translates schedule events into view model effects and actions. emit hands each event to
 * handleEvent, which sends effects through effectSender, switches channels, or launches a
 * reservation coroutine in the view model's scope. A reservation launches directly when the
 * session is authenticated or when the live-reservation gate action has no params. Otherwise the
 * pending gate is primed and a gate coroutine launches instead.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.ui.model.UiText
import net.cj.cjhv.gs.tving.R

class ScheduleEventCollector(val viewModel: MenuBoardViewModel) : FlowSink<ScheduleEvent> {

    suspend fun handleEvent(event: ScheduleEvent) {
        when (event) {
            is ChangeChannel -> {
                // The channel-change effect is sent, with its suspension finished, before
                // playChannelOrStartPlaylist runs.
                viewModel.effectSender.send(ChannelChangeEffect)
                viewModel.playChannelOrStartPlaylist(event.channel)
            }
            is ShowMessage -> {
                viewModel.effectSender.send(ShowMessageEffect(TextMessage(UiText.Raw(event.message))))
            }
            is RequestReservation -> {
                val viewModel = this.viewModel
                // The cast assumes settingsStore is a SettingsStoreImpl; any other implementation
                // throws ClassCastException here.
                if ((viewModel.settingsStore as SettingsStoreImpl).session.isAuthenticated.value) {
                    // Clears any resume target left by an earlier gated request, since this path
                    // does not go through the gate.
                    viewModel.pendingGate.resumeTarget = null
                    Coroutines.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        block = ReservationTask(viewModel, event, null, 27)
                    )
                } else {
                    // Only go through the auth gate when it reports steps for live reservation
                    val action: AuthGateAction = ActionLookup.find(viewModel.authGate, AuthGateFeature.LIVE_RESERVATION)
                    if (action.params.isEmpty()) {
                        viewModel.pendingGate.resumeTarget = null
                        Coroutines.launch(
                            ViewModelScopes.scopeOf(viewModel),
                            block = ReservationTask(viewModel, event, null, 27)
                        )
                    } else {
                        // resumeTarget and isActive are both set before the launch, so the gate
                        // coroutine already sees them when it starts.
                        viewModel.pendingGate.resumeTarget = viewModel.reservationTarget
                        viewModel.pendingGate.isActive = true
                        Coroutines.launch(
                            ViewModelScopes.scopeOf(viewModel),
                            block = CoroutineTask(viewModel, action, event, null, 19)
                        )
                    }
                }
            }
            is ShowNotice -> {
                viewModel.effectSender.send(ShowMessageEffect(NoticeMessage(event.notice, true)))
            }
            is ReservationChanged -> {
                viewModel.effectSender.send(
                    ShowToastEffect(
                        if (event.added) R.string.schedule_reservation_added
                        else R.string.schedule_reservation_removed
                    )
                )
            }
        }
    }

    /**
     * emit returns only after handleEvent finishes, including any suspended effect send.
     */
    override suspend fun emit(value: ScheduleEvent) = handleEvent(value)
}

/*
 * Turns a label flag on when action is 0 and off otherwise: it processes the event, emits the
 * matching UI event, then sends a toggle tracking event.
 */
package unnamed

internal inline suspend fun setFlagSuspend(action: Int, viewModel: LabelSyncViewModel, event: String) {
    viewModel.processLabelSync(event, action == 0, false)
    viewModel.uiEvents.emit(if (action == 0) FlagEnabledEvent else FlagDisabledEvent)
    viewModel.tracker.send(TrackEvent(EventSource.TOGGLE, EventContent(
        id = ContentKeys.keyOf(event),
        code = event,
    ), action == 0))
}

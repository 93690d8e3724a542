// The one-off effects the schedule screen's view model emits to its screen.
package unnamed

sealed interface ScheduleEffect {
    data class RequestReservation(val request: Any) : ScheduleEffect
    data class ShowAuthGatePopup(val action: Any?) : ScheduleEffect
    data class StartCastingDetailView(val code: String, val linkUrl: String?) : ScheduleEffect
    data class ToggleComponent(val expand: Boolean) : ScheduleEffect

    companion object {
        @JvmStatic fun showAuthGatePopup(action: Any?): ScheduleEffect = ShowAuthGatePopup(action)
    }
}

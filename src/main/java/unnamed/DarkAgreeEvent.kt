package unnamed

/** The night-time push consent pop-up and its result, and the alarm cancel pop-up. */
sealed class DarkAgreeEvent : AnalyticsTrackEvent(HomeScreen) {
    companion object {
        /** The pop-up click and the completion carry the user's choice as type. */
        @JvmStatic
        fun putEventProperties(map: LinkedHashMap<String, Any?>, event: DarkAgreeEvent) {
            when (event) {
                is DarkAgreePopupClick -> AnalyticsParams.putParamValue(map, "type", event.type, false)
                is DarkAgreeCompleteEnter -> AnalyticsParams.putParamValue(map, "type", event.type, false)
                DarkAgreePopupEnter, AlarmCancelPopupEnter -> {}
            }
        }
    }
}

object DarkAgreePopupEnter : DarkAgreeEvent()

class DarkAgreePopupClick(val type: String?) : DarkAgreeEvent()

class DarkAgreeCompleteEnter(val type: String?) : DarkAgreeEvent()

object AlarmCancelPopupEnter : DarkAgreeEvent()

package unnamed

/** What a row of the notification settings list reports when tapped (service, event and midnight toggles carry their state). */
data class ServiceClickEvent(val isChecked: Boolean) : BaseCallbackMarker

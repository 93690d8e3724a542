package unnamed

/** What a row of the notification settings list reports when tapped (service, event and midnight toggles carry their state). */
data class ServiceClickEvent(val isChecked: Boolean) : BaseCallbackMarker

data class EventClickEvent(val isChecked: Boolean) : BaseCallbackMarker

data class MidnightClickEvent(val isChecked: Boolean) : BaseCallbackMarker

/** The promotion consent row, which opens its page. */
object ConsentClickEvent : BaseCallbackMarker

/** A list row that leads to another page. */
class LinkBehavior : ItemBehavior()

package unnamed

/** What a label log reports. */
enum class EventAction { CLICK }

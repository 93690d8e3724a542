package unnamed

/** An event a screen sends to its collectors (show/route events, the auth gate request). */
interface ActionEvent

/** Scroll the list back to its top; the collector scrolls first and then hands the event on. */
object ScrollTopEvent : ActionEvent

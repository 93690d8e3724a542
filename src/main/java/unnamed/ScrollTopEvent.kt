package unnamed

/** Scroll the list back to its top; the collector scrolls first and then hands the event on. */
object ScrollTopEvent : ActionEvent

package unnamed

/** The promotion consent row, which opens its page. */
object ConsentClickEvent : BaseCallbackMarker

package unnamed

/** A click the player reports to the analytics collector: what was clicked, with the given flags. */
data class ClickLogEvent(val target: ClickTarget, val flags: Int)

package unnamed

/** A click on the short drama's ending options; [target] says which option. */
data class ShortDramaClickEvent(val target: ClickTarget)

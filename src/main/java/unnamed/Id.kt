package unnamed

// What a short-drama card (ShortDramaComponents.renderStatusCard / renderPanel) reads of its CardItem and draws.

/** The card's id: its content code. */
val CardItem.id: String get() = code

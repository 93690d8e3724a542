package unnamed

/** An entry of the player's subtitle and audio settings lists: the text shown for it and the value it stands for. */
data class LabeledItem<T>(val label: String, val value: T)

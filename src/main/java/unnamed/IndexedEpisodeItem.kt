package unnamed

/** An episode item that carries its position in the list (SuspendTaskLambda5 kind 6 compares two of them). */
interface IndexedEpisodeItem {
    val index: Int
}

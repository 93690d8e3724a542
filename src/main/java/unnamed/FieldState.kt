package unnamed

// Pieces the player, main-screen and shorts code reads, typed from their callers.

/**
 * A screen state read by CollectorWrapper 13 and 14 (IndexedFlow 1 and 2): 13 hands on its [flag],
 * 14 its [list].
 */
interface FieldState {
    val flag: Boolean
    val list: List<Any?>
}

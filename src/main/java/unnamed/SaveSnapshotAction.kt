/*
 * Snapshot action that carries a PlayerSnapshot.
 */
package unnamed

data class SaveSnapshotAction(
    val snapshot: PlayerSnapshot,
) : SnapshotAction()

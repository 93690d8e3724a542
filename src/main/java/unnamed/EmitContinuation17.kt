/*
 * Emits PrimaryEvent on the owner's eventFlow when kind is 0, and SecondaryEvent for any other
 * kind.
 */
package unnamed

class EmitContinuation17(
    val owner: UiEventOwner,
    val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> owner.eventFlow.emit(PrimaryEvent)
            else -> owner.eventFlow.emit(SecondaryEvent)
        }
    }
}

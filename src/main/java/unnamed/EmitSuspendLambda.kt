package unnamed

/**
 * Builds the block that emits [PrimaryEvent] (variant 0) or [SecondaryEvent] (any other variant)
 * into the event flow of [owner].
 */
fun emitSuspendLambda(owner: UiEventOwner, variant: Int): suspend () -> Unit = {
    when (variant) {
        // emit suspends until the flow accepts the event.
        0 -> owner.eventFlow.emit(PrimaryEvent)
        else -> owner.eventFlow.emit(SecondaryEvent)
    }
}

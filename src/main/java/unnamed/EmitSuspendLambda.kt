package unnamed

/**
 * Builds the block that emits [PrimaryEvent] (variant 0) or [SecondaryEvent] (any other variant)
 * into the event flow of [owner].
 */
fun emitSuspendLambda(owner: EventHost, variant: Int): suspend () -> Unit = {
    when (variant) {
        // emit suspends until the flow accepts the event.
        0 -> owner.events.emit(PrimaryEvent)
        else -> owner.events.emit(SecondaryEvent)
    }
}

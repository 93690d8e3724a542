/*
 * Clears the owner controller's busy flag from a suspend context.
 */
package unnamed

private suspend fun delayedReset(owner: BasePlayerController) {
    // A non-positive delay returns at once, so the reset is not postponed.
    kotlinx.coroutines.delay(0L)
    owner.setBusy(false)
}

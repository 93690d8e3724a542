package unnamed

/**
 * Sets target only after completion is awaited and only when flag is true; never resets it.
 */
suspend fun setFlagOnComplete(value: PlaybackScope, flag: Boolean, target: MutableState<Boolean>) {
    // 2 selects the default for the second parameter
    PlaybackScopes.awaitCompletion(value, 2)
    when (value) {
        else -> if (flag) {
            target.setValue(true)
        }
    }
}

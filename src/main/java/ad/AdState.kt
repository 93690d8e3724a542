package ad

/** The steps of one client-side ad, as the player's debug overlay shows them. */
enum class AdState {
    AdStateIdle, AdStateRequested, AdStateSuccess, AdStateStarted, AdStateResume, AdStatePause,
    AdStateEnded, AdStateComplete, AdStateBufferingStart, AdStateBufferingEnd, AdStateSkip,
}

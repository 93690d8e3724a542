package unnamed

/** The debug info of this player as it is published (PlayerDebugInfo). */
val BasePlayerController.mediaInfoState2: kotlinx.coroutines.flow.Flow<DebugInfo>
    get() = PlayerDebugInfo.of(this)

package unnamed

/** Whether the player's controls can be shown: its media is ready and no error stands. */
val BasePlayerController.canShowControls: Boolean
    get() = readyState.value && errorState.value == null

package unnamed

/** Whether the player is loading (DispatchAction's last case hands it to the view manager). */
data class LoadingPayload(val isLoading: Boolean)

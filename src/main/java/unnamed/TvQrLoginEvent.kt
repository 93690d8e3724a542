package unnamed

/** One-off results of a TV QR login that the screen reacts to. */
sealed interface TvQrLoginEvent {
    data object SuccessEvent : TvQrLoginEvent
    data object RetryEvent : TvQrLoginEvent
    data object ReauthEvent : TvQrLoginEvent
}

package unnamed

/** How the intro asks to start: with the stored sign-in, or with the one-time password a sign-in link stored. */
sealed interface StartAction {
    data object AutoLogin : StartAction
    data object OtpLogin : StartAction
}

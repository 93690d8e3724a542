// The start view model's init state, start actions and stored-flag readers.
package unnamed

/** The start's init state: loading until the first load is done, then its result. */
sealed interface InitState

data object InitLoading : InitState

data class InitLoaded(val result: Result<Any?>) : InitState

/** How the intro asks to start: with the stored sign-in, or with the one-time password a sign-in link stored. */
sealed interface StartAction {
    data object AutoLogin : StartAction
    data object OtpLogin : StartAction
}

/**
 * Reads whether a profile is chosen (a profile number is stored) through the service caller's
 * preferences; kind 0 serves the auto-login check, kind 1 the boot flag. A failed read comes back
 * as a failure.
 */
class RequestRunner(private val serviceCaller: CheckWhiteListUseCase, private val kind: Int) : FlagReader, LoginSource {
    override suspend fun read(): Result<Boolean> = runCatching { serviceCaller.getProfileNo().isNotEmpty() }
}

package unnamed

/**
 * Reads whether a profile is chosen (a profile number is stored) through the service caller's
 * preferences; kind 0 serves the auto-login check, kind 1 the boot flag. A failed read comes back
 * as a failure.
 */
class RequestRunner(private val serviceCaller: CheckWhiteListUseCase, private val kind: Int) : FlagReader, LoginSource {
    override suspend fun read(): Result<Boolean> = runCatching { serviceCaller.getProfileNo().isNotEmpty() }
}

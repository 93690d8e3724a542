package unnamed

/** Reads the current screen code; a failed read gives a failed result, which callers log. */
class GetScreenCodeUseCase(@JvmField val repository: ScreenCodeRepository) {
    operator fun invoke(): Result<String> = runCatching { repository.getScreenCode() }
}

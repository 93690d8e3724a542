package unnamed

/** Where the current screen code comes from; analytics events report it as the previous page. */
interface ScreenCodeRepository {
    fun getScreenCode(): String
}

/** Reads the current screen code; a failed read gives a failed result, which callers log. */
class GetScreenCodeUseCase(@JvmField val repository: ScreenCodeRepository) {
    operator fun invoke(): Result<String> = runCatching { repository.getScreenCode() }
}

/** The intro screen's name for the use case. */
typealias ScreenCodeUseCase = GetScreenCodeUseCase

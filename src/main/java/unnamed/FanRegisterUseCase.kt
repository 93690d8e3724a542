package unnamed

/** Takes a program off the user's fan list. */
interface FanRegisterUseCase {
    suspend fun unregister(code: String): Result<Unit>
}

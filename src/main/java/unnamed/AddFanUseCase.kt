/*
 * Adds a fan to a content id and reports success or failure as a Result.
 */
package unnamed

fun interface AddFanUseCase {
    suspend fun execute(contentId: String): Result<Unit>
}

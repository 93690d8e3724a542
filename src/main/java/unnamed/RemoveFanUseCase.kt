/*
 * Removes the fan entry for a content id and reports the outcome.
 */
package unnamed

fun interface RemoveFanUseCase {
    suspend fun execute(contentId: String): Result<Unit>
}

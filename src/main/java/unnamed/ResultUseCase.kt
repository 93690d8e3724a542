// A use case that takes one parameter and answers with a Result.
package unnamed

fun interface ResultUseCase<in P, R> {
    suspend fun execute(param: P): Result<R>
}

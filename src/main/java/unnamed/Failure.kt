/*
 * Failed load result that carries the exception behind the failure.
 */
package unnamed

data class Failure(val exception: Exception) : LoadResult

package unnamed

/** A use case's answer: loading first, then the data or the failure. */
sealed interface DataResult<out T>

data object DataLoading : DataResult<Nothing>

data class DataSuccess<out T>(val data: T) : DataResult<T>

data class DataFailure(val throwable: Throwable?) : DataResult<Nothing>

package unnamed

/**
 * [LoadState] when there's an error loading data.
 *
 * @param error the error that occurred while loading.
 */
public class LoadStateError(
    val error: Exception
) : LoadState(endOfPaginationReached = false) {
    /**
     * Two errors are equal only when their exceptions are equal, so distinct exception objects
     * usually compare as different.
     */
    override fun equals(other: Any?): Boolean =
        other is LoadStateError &&
            endOfPaginationReached == other.endOfPaginationReached &&
            error == other.error

    /**
     * Built from the same two fields that equals compares.
     */
    override fun hashCode(): Int = endOfPaginationReached.hashCode() + error.hashCode()

    override fun toString(): String =
        "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
}

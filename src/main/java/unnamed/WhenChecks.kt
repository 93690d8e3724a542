package unnamed

/** Failure of a when over a closed set that matched no branch. */
object WhenChecks {
    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

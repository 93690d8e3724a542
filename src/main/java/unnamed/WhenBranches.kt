package unnamed

/** A when over a sealed or enum value that matched no branch. */
object WhenBranches {
    @JvmStatic fun fail(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranchMatchedException(): Nothing = throw NoWhenBranchMatchedException()
}

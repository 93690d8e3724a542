package unnamed

/** A program row of a list, by its code (DispatchAction kind 7's payload). */
data class ProgramItem(val programCode: String)

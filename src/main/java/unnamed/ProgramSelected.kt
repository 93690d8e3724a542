package unnamed

/** A program was picked by its code (DispatchAction kind 7). */
data class ProgramSelected(val programCode: String)

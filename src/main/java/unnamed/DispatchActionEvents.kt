package unnamed

/** Asks to play the media [code] (DispatchAction kind 5). */
data class MediaAction(val code: String)

/** A program row of a list, by its code (DispatchAction kind 7's payload). */
data class ProgramItem(val programCode: String)

/** A program was picked by its code (DispatchAction kind 7). */
data class ProgramSelected(val programCode: String)

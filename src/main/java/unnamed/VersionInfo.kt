package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** A version name split into its numbers and the text after "-" ("" when there is none). */
data class VersionInfo(val suffix: String, val major: Int, val minor: Int, val patch: Int)

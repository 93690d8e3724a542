package unnamed

import androidx.compose.runtime.getValue

// The player detail screen's table-top (half-folded) controller: what PlayerDetailFragment shows on
// the lower half while the hinge is reported.

/** What the table-top controller shows: the program's name, whether it is live, its view count, and the media it is about. */
data class TableTopMeta(val programName: String, val isLive: Boolean, val viewCount: Long, val mediaCode: String)

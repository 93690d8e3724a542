package unnamed

/** The program's info line data; [badgeUrl] is the thumbnail's badge image. */
data class ScheduleProgramInfo(val badgeUrl: String?)

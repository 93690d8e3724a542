package unnamed

/** The program an episode belongs to. */
data class ProgramInfo(
    val programCode: String?,
    val programName: String?,
    val productionYear: Int?,
    val category1Name: String?,
)

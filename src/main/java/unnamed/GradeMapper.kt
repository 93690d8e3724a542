package unnamed

/** Viewing grades by their CPTG code. */
object GradeMapper {
    fun toWatchGrade(code: String?): AdultGrade? = AdultGrade.entries.firstOrNull { it.code == code }
}

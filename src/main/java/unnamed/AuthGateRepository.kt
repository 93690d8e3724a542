package unnamed

/** Whether a grade code needs the adult check before the content plays. */
interface AuthGateRepository {
    fun isRestrictedGrade(gradeCode: String?): Boolean
}

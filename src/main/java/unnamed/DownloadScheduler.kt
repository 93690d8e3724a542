package unnamed

/** Whether a grade needs the adult check before the VOD plays: the over-nineteen grade does (CoreComponent.downloadScheduler). */
class DownloadScheduler : AuthGateRepository {
    override fun isRestrictedGrade(gradeCode: String?): Boolean = gradeCode != null && isAdultCode(gradeCode)
}

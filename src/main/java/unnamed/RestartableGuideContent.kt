package unnamed

/** Guide content that re-runs itself as a restart (kind 16). */
interface RestartableGuideContent {
    fun content(changed: Int, composer: Composer)
}

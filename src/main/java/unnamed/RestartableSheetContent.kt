package unnamed

/** Sheet content that re-runs itself as a restart (kind 0). */
interface RestartableSheetContent {
    fun content(changed: Int, composer: Composer)
}

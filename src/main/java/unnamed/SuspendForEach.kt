/*
 * Runs, in order, each task that updater.updateData leaves in a fresh list, which it receives
 * inside a BackgroundWorkCoroutine along with the input list. A failing task does not stop later
 * ones: the first failure is rethrown at the end, with later failures added through
 * addSuppressedSafe.
 */
package unnamed

abstract class SuspendForEach {
    companion object {
        @JvmStatic
        public suspend fun invokeEach(list: List<Any>, updater: DataUpdater) {
            val tasks = mutableListOf<SuspendUnit>()
            val work = BackgroundWorkCoroutine(list, tasks, null, 1)
            updater.updateData(work)
            var failure: Throwable? = null
            tasks.forEach {
                try {
                    it()
                } catch (thrown: Throwable) {
                    if (failure == null) {
                        failure = thrown
                        return@forEach
                    }
                    failure!!.addSuppressedSafe(thrown)
                }
            }
            failure?.let { throw it }
        }
    }
}

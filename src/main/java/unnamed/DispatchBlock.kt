package unnamed

/** Kind 21: runs the queued tasks of [manager] (kind 9) one after another on [runner]. */
class DispatchBlock(private val kind: Int, private val manager: AppDataManager, private val runner: TaskRunner) : Runnable {
    override fun run() {
        val queue = manager.secondary as TaskQueue
        val pending = manager.primary as PendingTasks
        while (true) {
            val task = synchronized(queue) { queue.pollFirst()?.also { pending.count = queue.size } } ?: return
            runner.execute(task)
        }
    }
}

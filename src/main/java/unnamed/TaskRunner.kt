package unnamed

/** Runs the serial queue's tasks (AppDataManager kind 9). */
fun interface TaskRunner {
    fun execute(task: Runnable)
}

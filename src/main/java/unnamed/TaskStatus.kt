package unnamed

/** End states of a task that [TaskStatusSwitchMap] maps to its switch cases. */
enum class TaskStatus { FAILED, CANCELED }

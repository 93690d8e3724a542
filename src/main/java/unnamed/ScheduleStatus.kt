package unnamed

/** Where a sports schedule game stands: not started, on now, over, called off or suspended. */
enum class ScheduleStatus { PREV, NOW, END, CANCEL, SUSPENDED }

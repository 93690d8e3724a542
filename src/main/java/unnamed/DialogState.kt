package unnamed

/** The state of an action dialog, remembered by ScheduleScreenContent (case 8). */
class DialogState

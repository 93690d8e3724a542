package unnamed

/** A list row that stands for one stored record (SwitchFunction1 case 22 hands its id to the list's view model). */
data class RecordItem(val recordId: String)

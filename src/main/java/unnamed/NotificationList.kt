package unnamed

data class NotificationList(val items: List<ProgramListItem>, val isSelected: Boolean)

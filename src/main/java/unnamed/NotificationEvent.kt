package unnamed

/** An event of the notification screen. */
interface NotificationEvent {
    object FinishEvent : NotificationEvent
    object SettingEvent : NotificationEvent
    object BackEvent : NotificationEvent
    data class SelectEvent(val type: NotificationCategoryType) : NotificationEvent
}

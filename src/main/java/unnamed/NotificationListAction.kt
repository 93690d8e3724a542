package unnamed

/** What the notification list shows. */
sealed interface NotificationListAction

object NotificationsLoading : NotificationListAction

object NotificationsComplete : NotificationListAction

data class ShowNotificationsAction(val state: CategoryListState) : NotificationListAction

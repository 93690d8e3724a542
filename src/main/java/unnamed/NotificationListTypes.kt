package unnamed

import kotlinx.collections.immutable.ImmutableList

/** What the notification list shows. */
sealed interface NotificationListAction
object NotificationsLoading : NotificationListAction
object NotificationsComplete : NotificationListAction
data class ShowNotificationsAction(val state: CategoryListState) : NotificationListAction

/** A category of the notification list; [DefaultNotificationCategory] logs its own click. */
interface NotificationCategoryType
object DefaultNotificationCategory : NotificationCategoryType

data class NotificationCategoryItem(val category: NotificationCategoryType, val isClicked: Boolean)

data class CategoryListState(val categories: ImmutableList<NotificationCategoryItem>)

/** Click logs of the notification categories. */
object DefaultCategoryClickLog
object CategoryClickLog

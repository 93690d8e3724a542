/*
 * Screen state that holds the notification categories as an immutable list.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class CategoryListState(val categories: ImmutableList<NotificationCategoryItem>)

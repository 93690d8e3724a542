/*
 * Wraps an immutable list of categories, and equality and hash follow that list.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class NotificationInformation(val categories: ImmutableList<Any?>)

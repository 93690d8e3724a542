/*
 * Notification value carrying only a program code; as a data class, equality follows that code.
 */
package unnamed

data class NotifyFanDeleted(val programCode: String) : Notification

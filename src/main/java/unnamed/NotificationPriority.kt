package unnamed

/** A chat message's push notification priority, by the value the server sends. */
enum class NotificationPriority(val value: String) { NORMAL("normal"), HIGH("high") }

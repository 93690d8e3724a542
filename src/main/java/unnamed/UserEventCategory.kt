package unnamed

/** The kind of a chat user event, by the category number the server sends ("cat"). */
enum class UserEventCategory(val category: Int) { NONE(0), USER_UNBLOCK(20000), USER_BLOCK(20001) }

package unnamed

/** The parameters of a player log event, written by key (ComposeHelpers.putMediaParams and the like). */
class LogParams(val values: MutableMap<String, String> = LinkedHashMap())

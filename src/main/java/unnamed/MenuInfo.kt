package unnamed

/** The actions one content's menu offers. */
data class MenuInfo(val mediaCode: String, val actions: List<Any> = emptyList())

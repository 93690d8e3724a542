package unnamed

/** The signed-in member's details the dark-pattern popups show. */
data class MemberInfo(val name: String)

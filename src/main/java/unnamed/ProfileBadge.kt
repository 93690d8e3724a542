/*
 * Holds a profile's badge counts and flags; selectedTags may be null.
 */
package unnamed

data class ProfileBadge(val newfeedUnreadCount: Int, val hasPush: Boolean, val selectedTags: List<String>?, val watchNotiCount: Int)

package unnamed

import kotlinx.collections.immutable.PersistentList

/** A settings list of two item groups, each drawn in one of the list group styles. */
data class BaseListGroups(
    val group1: PersistentList<MyBaseListItem>,
    val group2: PersistentList<MyBaseListItem>,
    val style1: ListGroupStyle,
    val style2: ListGroupStyle,
    val style3: ListGroupStyle,
    val style4: ListGroupStyle,
    val style5: ListGroupStyle,
    /** Set when a notification setting is turned on, until the screen has asked for the permission. */
    val permissionRequest: NotificationPermissionRequest? = null,
)

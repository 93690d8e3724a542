package unnamed

import kotlinx.collections.immutable.PersistentList

/** The settings list's groups, shown one under the other; [specialGroup] is shown only when it holds rows. */
data class SettingGroups(
    val downloadGroup: PersistentList<MyBaseListItem>,
    val serviceGroup: PersistentList<MyBaseListItem>,
    val accountGroup: PersistentList<MyBaseListItem>,
    val infoGroup: PersistentList<MyBaseListItem>,
    val specialGroup: PersistentList<MyBaseListItem>,
)

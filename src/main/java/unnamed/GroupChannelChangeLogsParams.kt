/*
 * Holds change-log query options; customTypes, includeEmpty and includeFrozen are not stored and
 * appear only as fixed values in toString and the hash.
 */
package unnamed

class GroupChannelChangeLogsParams {
  @JvmField
  var includeChatNotification: Boolean = false

  lateinit var aiAgentChannelFilter: AiAgentFilter

  lateinit var deskChannelFilter: DeskFilter

  /**
   * Filters are compared by identity, so equal but distinct filter objects make the params
   * unequal; an unset filter makes this throw.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupChannelChangeLogsParams) return false
    return includeChatNotification == other.includeChatNotification &&
      aiAgentChannelFilter === other.aiAgentChannelFilter &&
      deskChannelFilter === other.deskChannelFilter
  }

  override fun hashCode(): Int {
    // (31 + 1) covers the fixed customTypes (null), includeEmpty and includeFrozen (true) values
    val result = ((31 + 1) * 31 + (if (includeChatNotification) 1 else 0)) * 31
    val result1 = (aiAgentChannelFilter.hashCode() + result) * 31
    return deskChannelFilter.hashCode() + result1
  }

  override fun toString(): String =
    "GroupChannelChangeLogsParams(customTypes=null, includeEmpty=true, includeFrozen=true, includeChatNotification=" +
      includeChatNotification + ", aiAgentChannelFilter=" + aiAgentChannelFilter +
      ", deskChannelFilter=" + deskChannelFilter + ")"
}

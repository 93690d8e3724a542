/*
 * Immutable analytics record of a content click on a schedule screen. It passes the screen and the
 * constant 8 up to ScheduleAnalyticsRequest.
 */
package unnamed

public data class ContentClickEvent(public override val screen: LayoutOwner,
    public val serviceType: String, public val bandRank: Int, public val bandRankDisplayed: Int,
    public val bandName: String, public val teamRank: Int, public val teamCode: String,
    public val teamName: String) : ScheduleAnalyticsRequest(screen, 8) {
  /**
   * Labels itself ContentClick rather than using the class name.
   */
  public override fun toString(): String =
      "ContentClick(screen=${this.screen}, serviceType=${this.serviceType}, bandRank=${this.bandRank}, bandRankDisplayed=${this.bandRankDisplayed}, bandName=${this.bandName}, teamRank=${this.teamRank}, teamCode=${this.teamCode}, teamName=${this.teamName})"
}

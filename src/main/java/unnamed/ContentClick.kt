/*
 * Analytics request for a content click, recording band and item position, codes, title and link;
 * bandRankDisplayed defaults to 0.
 */
package unnamed

data class ContentClick(
  override val screen: LayoutOwner,
  val isMore: Boolean,
  val serviceType: String,
  val homeType: String,
  val bandRank: Int,
  val bandRankDisplayed: Int = 0,
  val bandName: String,
  val bandCode: String,
  val contentType: String,
  val mediaType: String,
  val clkRank: Int,
  val clkCode: String,
  val clkTitle: String,
  val clkLinkUrl: String,
) : ScheduleAnalyticsRequest(screen)

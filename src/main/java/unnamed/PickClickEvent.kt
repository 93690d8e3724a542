package unnamed

/**
 * Passes the fixed value 8 to ScheduleAnalyticsRequest along with screen, which getCurrentSession also returns.
 */
data class PickClickEvent(
  override val screen: AnalyticsContext,
  val serviceType: String,
  val teamName: String,
  val teamRank: Int,
  val isSelected: Boolean
) : ScheduleAnalyticsRequest(screen, 8) {

  fun getCurrentSession(): AnalyticsContext = screen

  /**
   * Replaces the data-class default, so the output is labelled PickClick.
   */
  override fun toString(): String =
    "PickClick(screen=$screen, serviceType=$serviceType, teamName=$teamName, teamRank=$teamRank, isSelected=$isSelected)"
}

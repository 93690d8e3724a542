package unnamed

/**
 * What a profile log-in calls when it completes (WinnerBanner, kind 10): the analytics tracker
 * takes the signed-in profile's tokens as the log-in stored them (TVING_TOKEN, TVING_MASTER_TOKEN).
 */
class AlertCallback(private val tracker: AnalyticsTracker, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val preferences = PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext())
        tracker.setTokens(preferences.getString("TVING_TOKEN", ""), preferences.getString("TVING_MASTER_TOKEN", ""))
    }
}

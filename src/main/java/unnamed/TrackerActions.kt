package unnamed

/** Takes a tracker's actions without suspending (AnalyticsTracker.actions, SwitchCallback case 5). */
fun interface TrackerActions {
    fun send(action: TrackerAction)
}

package unnamed

/** Hands an activity's launch intent to the main screen's event routing (DispatchingAction kind 28). */
object IntentRouter {
    fun handle(activity: android.app.Activity, intent: android.content.Intent?) {
        if (activity is net.cj.cjhv.gs.tving.presentation.root.MainActivity) {
            activity.onNewEvent(intent)
        }
    }
}

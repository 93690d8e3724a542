package net.cj.cjhv.gs.tving.view.main

import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis

/**
 * Core stand-in for the legacy main screen. The given CNMainActivity.java stays out of the build
 * with the legacy CN screens (it extends the other CNActivity, view.base.CNActivity, and lacks these
 * members); this is what view.CNActivity's top menu casts to: the home search tracking. Drop this
 * file when the legacy screens join and give CNMainActivity.java these two members.
 */
abstract class CNMainActivity : net.cj.cjhv.gs.tving.view.CNActivity() {
    /** The analytics action of the home's search button. */
    @JvmField
    val GA_TYPE_HOME_SEARCH: String = "/tvinghome/gnb/search"

    /** Sends [action] to analytics as a screen view ([isScreen]) or as a click event. */
    fun googleAnalysisUpdate(isScreen: Boolean, action: String?) {
        if (isScreen) {
            CNGoogleAnalysis.setScreenName(action)
        } else {
            CNGoogleAnalysis.setEventClick(action)
        }
    }
}

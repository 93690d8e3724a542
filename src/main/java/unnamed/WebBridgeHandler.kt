package unnamed

import androidx.fragment.app.FragmentActivity
import com.ralromex.inappbilling.GoogleInAppViewModel

/**
 * Handles the web screen's bridge messages for its host: the host hands it the activity (with
 * the window insets state) through setActivityAction, and the web and in-app billing view models
 * are the host's.
 */
class WebBridgeHandler {
    lateinit var activity: FragmentActivity
    var windowInsetsState: WindowInsetsStateProvider? = null

    val webViewModel: WebViewModel2
        get() = (activity as WebHost).getViewModel()

    val inAppViewModel: GoogleInAppViewModel
        get() = (activity as WebHost).getGoogleInAppViewModel()

    fun setActivityAction(activity: FragmentActivity, windowInsetsState: WindowInsetsStateProvider) {
        this.activity = activity
        this.windowInsetsState = windowInsetsState
    }
}

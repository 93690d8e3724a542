package unnamed

import android.content.Context
import com.braze.Braze

/** Tells Braze that the user entered the search screen (ReceiverActionFunction kind 0). */
class BrazeSearchTracker(private val context: Context) {
    fun sendBrazeEnterSearchEvent() {
        Braze.getInstance(context).logCustomEvent("enter_search_app")
    }
}

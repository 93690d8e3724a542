package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.conviva.sdk.ConvivaAnalytics

/** Tells Conviva when the app's process comes to the foreground and goes to the background. */
class ConvivaSessionHandler : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = ConvivaAnalytics.reportAppForegrounded()

    override fun onStop(owner: LifecycleOwner) = ConvivaAnalytics.reportAppBackgrounded()
}

package unnamed

import android.util.Log

/** The default recomposition logger: writes each event to Logcat under the event's tag. */
class LogcatEventListener : EventListener {
    override fun onEvent(event: RecompositionEvent) {
        Log.d(event.tag, "${event.composableName} recomposed ${event.recompositionCount} times, changed=${event.parameterChanges}, unstable=${event.unstableParameters}")
    }
}

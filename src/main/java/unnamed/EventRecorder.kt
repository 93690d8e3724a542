package unnamed

import android.util.Log

/** Job 20: writes an event with its values to the log. */
object EventRecorder {
    fun record(name: String, value: String, values: FloatArray) {
        Log.d("EventRecorder", "$name=$value ${values.joinToString()}")
    }
}

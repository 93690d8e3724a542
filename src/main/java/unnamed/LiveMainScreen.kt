package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ralromex.logger.TvingLog

/** The live main screen's fragment; it shows the [LiveEvent]s handed to [onEvent] (EventDispatchReference kind 29). */
class LiveMainScreen : Fragment() {

    fun onEvent(event: LiveEvent) {
        when (event) {
            is ShowError2 -> {
                TvingLog.e(event.throwable)
                event.throwable.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
            else -> Unit
        }
    }
}

package unnamed

import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.ralromex.logger.TvingLog

/** Logs the cast state (no devices, not connected, connecting, connected). */
class CastStateChangeListener(val kind: Int) : CastStateListener {
    override fun onCastStateChanged(newState: Int) {
        TvingLog.d("<<<<<< onCastStateChanged: " + CastState.toString(newState))
    }
}

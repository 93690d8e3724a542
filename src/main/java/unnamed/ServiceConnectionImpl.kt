/*
 * Bridges Android's bind callbacks to the shared ServiceBinding: a connection stores the cast
 * service and runs the queued callbacks, and a disconnection stops the service and resets the
 * binding.
 */
package unnamed

import android.app.Service
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.cast.service.CastContinuePlayService
import com.ralromex.logger.TvingLog

/** Connection to CastContinuePlayService: hands the service to [binding] and runs the callbacks that waited for it. */
class ServiceConnectionImpl(private val binding: ServiceBinding, private val manager: GoogleCastManager) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val castService = (service as CastBinder).service
        binding.service = castService
        val pending = binding.callbacks as ArrayList<*>
        // The queue is copied and cleared before any callback runs, so an entry a callback queues
        // stays for later and the clear does not drop it.
        val actions = pending.toList()
        pending.clear()
        @Suppress("UNCHECKED_CAST")
        for (action in actions) (action as (CastContinuePlayService) -> Unit).invoke(castService)
        TvingLog.d("onServiceConnected")
    }

    override fun onServiceDisconnected(name: ComponentName) {
        (binding.service as CastContinuePlayService?)?.run {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        // Clearing both fields lets the next bind start from an unbound state.
        binding.service = null
        binding.isBound = false
        TvingLog.d("onServiceDisconnected")
    }
}

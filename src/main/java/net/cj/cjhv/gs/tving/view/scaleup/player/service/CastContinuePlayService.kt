/*
 * Runs as a foreground media-playback service and lets in-process clients fetch media info or a
 * media code through the injected repository. A client gets the service object from the
 * LocalBinder returned by onBind, then calls observeMediaInfo or observeMediaCode. Their flows are
 * collected in the service's lifecycle scope and routed to the success or failure callbacks.
 * onCreate creates the notification channel and enters the foreground, onUnbind calls stop to
 * leave the foreground and end the service, and onDestroy cancels the notification.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.MediaInfoResult
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.player.googlecast.GoogleCastManager
import unnamed.ApiResponse
import unnamed.MediaInfoRepository

@AndroidEntryPoint
class CastContinuePlayService : Hilt_CastContinuePlayService() {
    companion object

    inner class LocalBinder : Binder() {
        fun getService() : CastContinuePlayService {
            return this@CastContinuePlayService          // binder 객체가 Service(현재 클래스) 객체를 반환
        }
    }

    private val binder = LocalBinder()      // Binder 객체 생성하여, 바인드 되었을 때 해당 binder 객체 사용하여 서비스 접근

    override fun onBind(intent: Intent) : IBinder {
        // The base class's onBind result is discarded; the local binder is always the one
        // returned.
        super.onBind(intent)
        return binder           // binder 객체 반환
    }

    var castManager: GoogleCastManager? = null
    @Inject
    lateinit var mediaInfoRepository: MediaInfoRepository

    private fun dispatchResponse(response: ApiResponse,
                                 onSuccess: (value: Any?) -> Unit,
                                 onFailure: (error: Any?) -> Unit) {
        // A response that is neither Success nor Failure triggers no callback.
        if (response is ApiResponse.Success) {
            onSuccess(response.value)
        } else if (response is ApiResponse.Failure) {
            onFailure(response.error)
        }
    }

    private  fun dispatchMediaCode(response: ApiResponse,
                                   onSuccess: (value: Any?) -> Unit,
                                   onFailure: (error: Any?) -> Unit) {
        if (response is ApiResponse.Success) {
            // A missing data object or mediaCode becomes an empty string, so onSuccess receives ""
            // rather than null.
            val mediaCode = (response.value as MediaInfoResult).data?.mediaCode ?: ""
            onSuccess(mediaCode)
        } else if (response is ApiResponse.Failure) {
            onFailure(response.error)
        }
    }

    fun observeMediaInfo(mediaCode: String,
                         onSuccess: (value: Any?) -> Unit,
                         onFailure: (error: Any?) -> Unit) {
        // Collection runs in lifecycleScope, so it stops when the service is destroyed. Each
        // Success or Failure the flow emits calls a callback, so either callback can fire more
        // than once.
        lifecycleScope.launch {
            mediaInfoRepository.requestMediaInfo(mediaCode, false).collect { response ->
                dispatchResponse(response, onSuccess, onFailure)
            }
        }
    }

    fun observeMediaCode(mediaCode: String,
                         onSuccess: (value: Any?) -> Unit,
                         onFailure: (error: Any?) -> Unit) {
        lifecycleScope.launch {
            // Follows the same pattern as observeMediaInfo, except that success delivers only the
            // extracted media code string.
            mediaInfoRepository.requestMediaCode(mediaCode, false).collect { response ->
                dispatchMediaCode(response, onSuccess, onFailure)
            }
        }
    }

    override fun onCreate() {
        TvingLog.d("onCreate")

        super.onCreate()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before the notification below is posted; creating it again with
        // the same id only updates its name.
        val channel = NotificationChannel("CHANNEL_ID_CAST_CONTINUE_PLAY", getString(R.string.cast_continue_play_service), NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(this, "CHANNEL_ID_CAST_CONTINUE_PLAY")
            .setSmallIcon(R.drawable.app_noti_icon)
            .setColor(getColor(R.color.red))
            .setContentText(getString(R.string.cast_continue_play_service_desc))
            .setPriority(NotificationCompat.PRIORITY_LOW)
        try {
            // Below Android Q the type argument is passed as 0; from Q on, the notification is
            // declared as media playback. The id 210800 must match the one cancelled in onDestroy.
            ServiceCompat.startForeground(this, 210800, builder.build(),if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) 0 else ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK )
        } catch (e: Exception) {
            // A failed start is logged and reported to Crashlytics with the exception's class
            // names, and the service then keeps running without entering the foreground.
            TvingLog.w(e.toString())
            FirebaseCrashlytics.getInstance().log("CastContinuePlayService> Exception names: ${e.javaClass.name}, ${e.javaClass.simpleName}, ${e.javaClass.canonicalName}, ${e.javaClass.typeName}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroy() {
        TvingLog.d("onDestroy")

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same id as startForeground, so the playback notification is removed before the
        // service is torn down.
        notificationManager.cancel(210800)

        super.onDestroy()
    }

    override fun onUnbind(intent: Intent): Boolean {
        // Runs once all clients have unbound, so the service leaves the foreground and stops
        // itself.
        stop()

        return super.onUnbind(intent)
    }

    fun stop() {
        // STOP_FOREGROUND_REMOVE drops the notification along with the foreground state; stopSelf
        // then ends the service once no client remains bound.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}

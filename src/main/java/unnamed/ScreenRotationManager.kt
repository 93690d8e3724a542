/*
 * Watches device orientation after detect(). Once the angle has stayed within 15 degrees of one of
 * the requested orientation's two target angles for at least 700 ms, it stops listening. It then
 * sets the activity to sensor orientation if system auto-rotate is on. The inherited enable and
 * disable throw, so only detect and stop can switch the listener, through the superclass versions.
 * stableSince marks the start of the current on-target streak and resets whenever a reading falls
 * off target.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.appcompat.app.AppCompatActivity
import com.ralromex.logger.TvingLog
import kotlin.math.abs

/**
 * 자동 화면 회전을 처리하는 클래스
 */
class ScreenRotationManager(val activity: AppCompatActivity) :
    OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
    /**
     * True from detect() until the end of stop().
     */
    var detecting = false
    /**
     * Read by onOrientationChanged. The listener is enabled only inside detect, after this is
     * assigned.
     */
    lateinit var requestedOrientation: ScreenOrientation

    /**
     * 화면 회전이 안정화되었는지 여부를 판단하기 위한 타임스탬프
     */
    var stableSince: Long? = null

    /**
     * 화면 회전 감지를 시작한다.
     */
    fun detect(requestedOrientation: ScreenOrientation) {
        val message = "detect() called with: requestedOrientation = $requestedOrientation"
        if (LogConfig.handler != null) {
            TvingLog.d("ScreenRotationManager", message, 3)
        }

        detecting = true
        this.requestedOrientation = requestedOrientation
        // Calls the superclass enable, because this class's own enable throws.
        super.enable()
    }

    /**
     * 화면 회전 감지를 중단한다.
     *
     * @param restoreOrientation 복원할 화면 방향. null일 경우 복원하지 않는다.
     */
    fun stop(restoreOrientation: Int?) {
        val message = "stop() called with: restoreOrientation = $restoreOrientation"
        if (LogConfig.handler != null) {
            TvingLog.d("ScreenRotationManager", message, 3)
        }

        // A null restoreOrientation skips the restore but still disables the listener.
        if (restoreOrientation != null) {
            try {
                // Restores only when the system auto-rotate setting reads 1. If the setting is
                // missing, the error goes to the log handler and detection still stops.
                if (Settings.System.getInt(
                        activity.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION
                    ) == 1
                ) {
                    activity.requestedOrientation = restoreOrientation
                }
            } catch (e: Settings.SettingNotFoundException) {
                LogConfig.handler?.handleThrowable("ScreenRotationManager", e, false)
            }
        }

        // Uses the superclass disable for the same reason that detect uses super.enable.
        super.disable()
        detecting = false
    }

    override fun enable() {
        throw IllegalStateException("Use detect(requestedOrientation) to enable.")
    }

    override fun disable() {
        throw IllegalStateException("Use stop() to disable.")
    }

    override fun onOrientationChanged(orientation: Int) {
        val message = "onOrientationChanged() called with: orientation = $orientation"
        if (LogConfig.handler != null) {
            TvingLog.d("ScreenRotationManager", message, 3)
        }

        // PORTRAIT accepts angles near 0 or 180 and LANDSCAPE angles near 90 or 270. An unknown
        // reading is never on target, and any other requested orientation value throws.
        val onGoal = orientation != OrientationEventListener.ORIENTATION_UNKNOWN && when (requestedOrientation) {
            ScreenOrientation.PORTRAIT -> {
                angleDifference(orientation, 0) <= 15
                        || angleDifference(orientation, 180) <= 15
            }

            ScreenOrientation.LANDSCAPE -> {
                angleDifference(orientation, 90) <= 15 ||
                        angleDifference(orientation, 270) <= 15
            }

            else -> throw NoWhenBranchMatchedException()
        }

        if (!onGoal) {
            // Leaving the target ends the streak, so the 700 ms count starts over.
            stableSince = null
            return
        }

        val now = System.currentTimeMillis()

        // The first on-target reading only starts the streak.
        if (stableSince == null) {
            stableSince = now
            return
        }

        // Example: a streak starts at 1000, so a reading at 1650 keeps waiting and one at 1700
        // stops detection. The check runs only when a reading arrives.
        if (now - stableSince!! >= 700) {
            stableSince = null
            stop(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        }
    }

    companion object {
        @JvmStatic
        fun angleDifference(a: Int, b: Int): Int {
            val diff = abs(a - b) % 360
            return if (diff > 180) 360 - diff else diff
        }
    }
}

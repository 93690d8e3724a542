package unnamed

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ralromex.player.core.data.player.PipActionReceiver
import com.ralromex.player.core.data.player.TvingExoPlayer
import net.cj.cjhv.gs.tving.R

/**
 * Picture-in-picture for the player screen's activity (built per fragment, DependencyProvider
 * case 11): whether the device supports PiP, whether the app may use it, and whether it can be
 * entered now; and the PiP window's controls, whose broadcasts (tagged with this player's hash)
 * [PipActionReceiver] hands to the player.
 */
class PipManager(
    private val activity: FragmentActivity,
    private val player: BasePlayerController,
    private val screenStateProvider: ScreenStateProvider,
    private val flowProvider: FlowProvider?,
) {
    /** The player's hash: the PiP controls' broadcasts carry it, so that only this player's receiver acts on them. */
    private val playerHash = player.hashCode()

    private val actionReceiver = PipActionReceiver(playerHash) { action ->
        val engine = player as TvingExoPlayer
        when (action) {
            PlayAction -> engine.play()
            PauseAction -> engine.pause()
            RewindAction -> player.rewind2()
            ForwardAction -> player.forward2()
            else -> Unit
        }
        // The window's play/pause control follows a play or pause; seeking leaves it as it is.
        if (action == PlayAction || action == PauseAction) activity.setPictureInPictureParams(params(action == PlayAction))
    }

    fun isPipSupported(): Boolean =
        activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /** The user's per-app PiP switch (Settings > Apps > Picture-in-picture). */
    fun hasPipPermission(): Boolean {
        val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
        } else {
            @Suppress("DEPRECATION")
            manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** PiP can be entered while the activity is started and not already in PiP. */
    fun canEnterPip(): Boolean =
        !activity.isInPictureInPictureMode && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Starts taking the PiP controls' broadcasts. */
    fun register() {
        ContextCompat.registerReceiver(activity, actionReceiver, IntentFilter().apply {
            ACTIONS.forEach(::addAction)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregister() = activity.unregisterReceiver(actionReceiver)

    /**
     * The PiP window of the player: rewind, play or pause (pause while [isPlaying]) and forward; from Android 12 the window opens
     * by itself when the user leaves the app while the player plays.
     */
    fun params(isPlaying: Boolean): PictureInPictureParams {
        val actions = listOf(
            action(ACTION_REWIND, R.string.tvingplayerui_rewind, android.R.drawable.ic_media_rew),
            if (isPlaying) action(ACTION_PAUSE, R.string.tvingplayerui_pause, android.R.drawable.ic_media_pause)
            else action(ACTION_PLAY, R.string.tvingplayerui_play, android.R.drawable.ic_media_play),
            action(ACTION_FORWARD, R.string.tvingplayerui_fast_forward, android.R.drawable.ic_media_ff),
        )
        val builder = PictureInPictureParams.Builder().setActions(actions)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) builder.setAutoEnterEnabled(isPlaying)
        return builder.build()
    }

    private fun action(name: String, title: Int, icon: Int): RemoteAction {
        val intent = Intent(name).setPackage(activity.packageName).putExtra(EXTRA_PLAYER_HASH, playerHash)
        val pending = PendingIntent.getBroadcast(activity, ACTIONS.indexOf(name), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val label = activity.getString(title)
        return RemoteAction(Icon.createWithResource(activity, icon), label, label, pending)
    }

    companion object {
        const val EXTRA_PLAYER_HASH = "com.ralromex.player.core.EXTRA_PLAYER_HASH"
        const val ACTION_PLAY = "com.ralromex.player.core.ACTION_MEDIA_CONTROL_PLAY"
        const val ACTION_PAUSE = "com.ralromex.player.core.ACTION_MEDIA_CONTROL_PAUSE"
        const val ACTION_REWIND = "com.ralromex.player.core.ACTION_MEDIA_CONTROL_REWIND"
        const val ACTION_FORWARD = "com.ralromex.player.core.ACTION_MEDIA_CONTROL_FORWARD"
        private val ACTIONS = listOf(ACTION_PLAY, ACTION_PAUSE, ACTION_REWIND, ACTION_FORWARD)
    }
}

/*
 * Runs picture-in-picture for the hosting activity. It checks the device feature and the app-op
 * permission, then enters the mode with params built from the current player state. While the
 * screen is full screen, it rebuilds those params whenever the playback state or the playing flag
 * emits. Buttons in the picture-in-picture window send broadcasts to a receiver that is registered
 * on ON_CREATE and removed on ON_DESTROY, and that receiver calls the player. One shared builder
 * is reused, so each build overwrites the aspect ratio and actions on it.
 */
package com.ralromex.player.ui.impl

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Process
import android.util.Rational
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralromex.player.R
import fq.Logger
import fr.activityOf
import ir.launchIn
import mq.Player
import oq.PipManager
import oq.ScreenStateProvider

internal class ActivityPipManager(
  context: Context,
  private val player: Player,
  private val screenStateProvider: ScreenStateProvider,
  private val callback: PipManager.Callback?,
) : PipManager, LifecycleEventObserver {
  private val activity = context.activityOf
  /**
   * Reused across builds, so a source rect hint set once stays on the builder when the callback
   * later returns no rect.
   */
  private val paramsBuilder = PictureInPictureParams.Builder()
  /**
   * Assigned in createActions from init, before any collector can call buildParams.
   */
  private lateinit var actionPlay: RemoteAction
  private lateinit var actionPause: RemoteAction
  private lateinit var actionRew: RemoteAction
  private lateinit var actionFf: RemoteAction
  /**
   * Maps each broadcast action to one player call and ignores any other action.
   */
  private val actionReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      Logger.d("PipManager", "onReceive() called with: context = $context, intent = $intent")
      when (intent.action) {
        MEDIA_CONTROL_PLAY -> player.play()
        MEDIA_CONTROL_PAUSE -> player.pause()
        MEDIA_CONTROL_REWIND -> player.seekBackward(1)
        MEDIA_CONTROL_FORWARD -> player.seekForward(1)
      }
    }
  }

  init {
    Logger.d("PipManager", "init() called")
    // Runs before the collectors start, because their updateParams calls read the lateinit
    // actions.
    createActions()
    // Adding the observer after the activity is created still delivers ON_CREATE to it, so the
    // receiver gets registered either way.
    activity.lifecycle.addObserver(this)
    activity.launchIn { player.playbackState.collect { updateParams() } }
    activity.launchIn { player.isPlaying.collect { updateParams() } }
  }

  override fun isPipSupported(): Boolean =
    activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

  override fun enterPip(): Boolean {
    Logger.d("PipManager", "enter() called")
    // Support is checked before permission, so a device without the feature reports NotSupported
    // even if the op would be denied.
    if (!isPipSupported()) throw PipManager.Error.NotSupported
    if (!isPipPermitted()) throw PipManager.Error.NotPermitted
    return activity.enterPictureInPictureMode(buildParams().build())
  }

  override fun isPipPermitted(): Boolean {
    val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    // On API 29 and up this uses unsafeCheckOpNoThrow, and below that the deprecated
    // checkOpNoThrow. Any mode other than MODE_ALLOWED counts as not permitted.
    return if (Build.VERSION.SDK_INT >= 29) {
      manager.unsafeCheckOpNoThrow(
        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
        Process.myUid(),
        activity.packageName,
      )
    } else {
      @Suppress("DEPRECATION")
      manager.checkOpNoThrow(
        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
        Process.myUid(),
        activity.packageName,
      )
    } == AppOpsManager.MODE_ALLOWED
  }

  /**
   * Clamps the video ratio into the companion bounds. For example, 1920x1080 gives about 1.78,
   * which is kept, while 4000x1000 gives 4.0 and is clamped to 239/100. A 0x0 size gives NaN,
   * which fails both comparisons and is returned unchanged.
   */
  private fun getAspectRatio(): Rational {
    val videoSize = player.videoSize.value
    val ratio = Rational(videoSize.width, videoSize.height)
    return when {
      ratio.toFloat() < minAspectRatio.toFloat() -> minAspectRatio
      ratio.toFloat() > maxAspectRatio.toFloat() -> maxAspectRatio
      else -> ratio
    }
  }

  /**
   * Each action pairs an icon and label with an immutable broadcast PendingIntent that has its own
   * request code and action string.
   */
  private fun createActions() {
    actionPlay = RemoteAction(
      Icon.createWithResource(activity, R.drawable.ic_play),
      activity.getString(R.string.play),
      activity.getString(R.string.play),
      PendingIntent.getBroadcast(
        activity,
        1,
        Intent(MEDIA_CONTROL_PLAY),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
      ),
    )
    actionPause = RemoteAction(
      Icon.createWithResource(activity, R.drawable.ic_pause),
      activity.getString(R.string.pause),
      activity.getString(R.string.pause),
      PendingIntent.getBroadcast(
        activity,
        2,
        Intent(MEDIA_CONTROL_PAUSE),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
      ),
    )
    actionRew = RemoteAction(
      Icon.createWithResource(activity, R.drawable.ic_rewind),
      activity.getString(R.string.rewind),
      activity.getString(R.string.rewind),
      PendingIntent.getBroadcast(
        activity,
        3,
        Intent(MEDIA_CONTROL_REWIND),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
      ),
    )
    actionFf = RemoteAction(
      Icon.createWithResource(activity, R.drawable.ic_fast_forward),
      activity.getString(R.string.fast_forward),
      activity.getString(R.string.fast_forward),
      PendingIntent.getBroadcast(
        activity,
        4,
        Intent(MEDIA_CONTROL_FORWARD),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
      ),
    )
  }

  private fun registerReceiver() {
    Logger.d("PipManager", "initialize() called")
    val filter = IntentFilter().apply {
      addAction(MEDIA_CONTROL_PLAY)
      addAction(MEDIA_CONTROL_PAUSE)
      addAction(MEDIA_CONTROL_REWIND)
      addAction(MEDIA_CONTROL_FORWARD)
    }
    // Registered as not exported, so only broadcasts from this app's own package reach the
    // receiver.
    ContextCompat.registerReceiver(
      activity,
      actionReceiver,
      filter,
      ContextCompat.RECEIVER_NOT_EXPORTED,
    )
  }

  private fun unregisterReceiver() {
    Logger.d("PipManager", "release() called")
    activity.unregisterReceiver(actionReceiver)
  }

  private fun updateParams() {
    Logger.d("PipManager", "updateParams() called")
    // Params are pushed only while full screen; other emissions are dropped until the next one.
    if (!screenStateProvider.state.value.isFullScreen) return
    try {
      // IllegalStateException from the activity is logged instead of propagating into the
      // collecting coroutine.
      activity.setPictureInPictureParams(buildParams().build())
    } catch (e: IllegalStateException) {
      Logger.e("PipManager", e)
    }
  }

  private fun buildParams(): PictureInPictureParams.Builder = paramsBuilder.apply {
    // A NaN ratio becomes null, leaving the aspect ratio to the system default.
    setAspectRatio(getAspectRatio().takeUnless { it.isNaN })
    setActions(
      if (player.isLive.value) {
        listOf(if (player.isPlaying.value) actionPause else actionPlay)
      } else {
        listOf(actionRew, if (player.isPlaying.value) actionPause else actionPlay, actionFf)
      },
    )
    // The callback's rect is copied field by field into a new Rect before it is set as the hint.
    callback?.sourceRect()?.let { sourceRect ->
      setSourceRectHint(
        Rect(
          sourceRect.left,
          sourceRect.top,
          sourceRect.right,
          sourceRect.bottom,
        ),
      )
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_CREATE -> registerReceiver()
      Lifecycle.Event.ON_DESTROY -> {
        unregisterReceiver()
        // Removing the observer stops further events, so ON_DESTROY is handled once.
        source.lifecycle.removeObserver(this)
      }
      else -> {}
    }
  }

  /**
   * Only logs, which makes collection of this object visible in the log.
   */
  protected fun finalize() {
    Logger.d("PipManager", "finalize() called")
  }

  companion object {
    private const val MEDIA_CONTROL_PLAY = "com.ralromex.player.ui.ACTION_MEDIA_CONTROL_PLAY"
    private const val MEDIA_CONTROL_PAUSE = "com.ralromex.player.ui.ACTION_MEDIA_CONTROL_PAUSE"
    private const val MEDIA_CONTROL_REWIND = "com.ralromex.player.ui.ACTION_MEDIA_CONTROL_REWIND"
    private const val MEDIA_CONTROL_FORWARD = "com.ralromex.player.ui.ACTION_MEDIA_CONTROL_FORWARD"

    /**
     * Allowed ratios run from about 0.418 to 2.39.
     */
    private val minAspectRatio = Rational(100, 239)
    private val maxAspectRatio = Rational(239, 100)
  }
}

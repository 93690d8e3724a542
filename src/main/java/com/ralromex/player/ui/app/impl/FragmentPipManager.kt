/*
 * Drives picture-in-picture for a fragment's video player: it builds PictureInPictureParams from
 * the player's current content, playing flags and video size, and pushes them to the activity
 * whenever the control-visibility, fallback-playing or live-playing flows emit. The same params
 * are built when entering picture-in-picture. Play, pause, rewind and fast-forward remote actions
 * are created once in the constructor and shown in the window. Tapping one sends a broadcast that
 * the receiver maps back to a player call. The receiver is registered on the fragment's ON_START
 * and unregistered on ON_STOP, so taps reach the player only while the fragment is started.
 */
package com.ralromex.player.ui.app.impl

import activities.asAppCompatActivity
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fragments.collectsWhenCreated
import logging.Logger
import media.Content
import metadata.MetadataManager
import pip.PipController
import pip.ScreenStateProvider
import playback.VideoPlayer
import resources.R

internal class FragmentPipManager(
    fragment: Fragment,
    private val player: VideoPlayer,
    private val screenStateProvider: ScreenStateProvider,
    private val metadataManager: MetadataManager,
    private val sourceRectProvider: PipController.SourceRectProvider?,
) : PipController, LifecycleEventObserver {

    companion object {
        private const val TAG = "PipManager"

        private const val ACTION_PLAY = "com.ralromex.player.ui.app.ACTION_MEDIA_CONTROL_PLAY"
        private const val ACTION_PAUSE = "com.ralromex.player.ui.app.ACTION_MEDIA_CONTROL_PAUSE"
        private const val ACTION_REWIND = "com.ralromex.player.ui.app.ACTION_MEDIA_CONTROL_REWIND"
        private const val ACTION_FAST_FORWARD = "com.ralromex.player.ui.app.ACTION_MEDIA_CONTROL_FORWARD"

        /**
         * Each action uses its own request code and intent action, so FLAG_UPDATE_CURRENT only
         * ever replaces that action's own PendingIntent.
         */
        private const val PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        /**
         * The video ratio is clamped to between 1:2.39 and 2.39:1; for example, a 100x300 video
         * (about 0.33) is raised to 100/239 (about 0.418).
         */
        private val MIN_ASPECT_RATIO = Rational(100, 239)
        private val MAX_ASPECT_RATIO = Rational(239, 100)
    }

    private val activity: AppCompatActivity = fragment.requireActivity().asAppCompatActivity()
    /**
     * One builder is reused by every build, so any setting a call skips keeps the value from an
     * earlier call.
     */
    private val paramsBuilder = PictureInPictureParams.Builder()

    /**
     * These are assigned by createActions in init, before any collector can call buildActions.
     */
    private lateinit var actionPlay: RemoteAction
    private lateinit var actionPause: RemoteAction
    private lateinit var actionRew: RemoteAction
    private lateinit var actionFf: RemoteAction

    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.d(TAG, "onReceive() called with: context = $context, intent = $intent")
            // An intent without an action is ignored, and so are unknown actions, because the when
            // below has no else branch.
            val action = intent.action ?: return

            when (action) {
                ACTION_PLAY -> player.play()
                ACTION_PAUSE -> player.pause()
                ACTION_REWIND -> player.rewind(1)
                ACTION_FAST_FORWARD -> player.fastForward(1)
            }
        }
    }

    init {
        Logger.d(TAG, "init() called")

        // This must run before the collectors below start, because updateParams reads the lateinit
        // action fields.
        createActions()

        fragment.lifecycle.addObserver(this)

        // Each of the three collectors rebuilds the whole params on every emission. The value
        // emitted is not used; updateParams reads each flow's current value itself.
        fragment.collectsWhenCreated {
            player.showControls.collect {
                updateParams()
            }
        }

        fragment.collectsWhenCreated {
            player.playingFallback.collect {
                updateParams()
            }
        }

        fragment.collectsWhenCreated {
            player.livePlaying.collect {
                updateParams()
            }
        }
    }

    /**
     * Shrinks the bounds to a centred rect with the video's ratio. For example, a 1000x1000 box at
     * (0,0) whose aspectRatio() is 1, with videoRatio 2.0, gives r = 2. The width is kept, h =
     * 500, and the rect (0,0,1000,500) is offset by (0,250) to (0,250,1000,750).
     */
    private fun PipController.VideoBounds.fitToVideoRatio(videoRatio: Float): Rect {
        Logger.d(TAG, "fitToVideoRatio() called with: videoRatio = $videoRatio, this = $this")

        val r = videoRatio / aspectRatio()
        var w = width()
        var h = height()
        if (r > 1f) {
            h = (width() / videoRatio).toInt()
        } else {
            w = (height() * videoRatio).toInt()
        }
        return Rect(left(), top(), left() + w, top() + h)
            .also { it.offset((width() - w) / 2, (height() - h) / 2) }
            .also { Logger.d(TAG, "Fit source rect: $it") }
    }

    /**
     * For 1920x1080 the ratio is about 1.78 and is kept as it is. A height of 0 with a positive
     * width gives infinity, which is clamped to the maximum. A 0x0 size gives NaN, which fails
     * both comparisons and is returned unchanged.
     */
    private fun getAspectRatio(): Rational = with(player.videoSize.value) {
        // Clamp the video ratio to the range allowed for picture-in-picture
        val ratio = Rational(width, height)
        when {
            ratio.toFloat() < MIN_ASPECT_RATIO.toFloat() -> MIN_ASPECT_RATIO
            ratio.toFloat() > MAX_ASPECT_RATIO.toFloat() -> MAX_ASPECT_RATIO
            else -> ratio
        }
    }

    /**
     * The when covers every type with no else branch, so a new Content.Type must be placed in one
     * of these groups. On-demand types get rewind, play or pause, and fast-forward. Live types get
     * only play or pause, and no content gives no actions.
     */
    private fun buildActions(isPlaying: Boolean, type: Content.Type?): List<RemoteAction> {
        return when (type) {
            Content.Type.Vod, Content.Type.Movie, Content.Type.Clip,
            Content.Type.Episode, Content.Type.Trailer, Content.Type.Highlight,
            Content.Type.Replay, Content.Type.Preview, Content.Type.Shortform,
            Content.Type.Special -> listOf(
                actionRew,
                if (isPlaying) actionPause
                else actionPlay,
                actionFf,
            )

            Content.Type.Live, Content.Type.Channel, Content.Type.LiveSports,
            Content.Type.LiveEvent, Content.Type.Radio, Content.Type.Simulcast -> listOf(
                if (isPlaying) actionPause
                else actionPlay,
            )

            null -> emptyList()
        }
    }

    private fun createActions() {
        actionPlay = RemoteAction(
            Icon.createWithResource(activity, R.drawable.ic_play),
            activity.getString(R.string.tvingplayerui_play),
            activity.getString(R.string.tvingplayerui_play),
            PendingIntent.getBroadcast(activity, 1, Intent(ACTION_PLAY), PENDING_INTENT_FLAGS),
        )

        actionPause = RemoteAction(
            Icon.createWithResource(activity, R.drawable.ic_pause),
            activity.getString(R.string.tvingplayerui_pause),
            activity.getString(R.string.tvingplayerui_pause),
            PendingIntent.getBroadcast(activity, 2, Intent(ACTION_PAUSE), PENDING_INTENT_FLAGS),
        )

        actionRew = RemoteAction(
            Icon.createWithResource(activity, R.drawable.ic_rewind),
            activity.getString(R.string.tvingplayerui_rewind),
            activity.getString(R.string.tvingplayerui_rewind),
            PendingIntent.getBroadcast(activity, 3, Intent(ACTION_REWIND), PENDING_INTENT_FLAGS),
        )

        actionFf = RemoteAction(
            Icon.createWithResource(activity, R.drawable.ic_fastforward),
            activity.getString(R.string.tvingplayerui_fast_forward),
            activity.getString(R.string.tvingplayerui_fast_forward),
            PendingIntent.getBroadcast(activity, 4, Intent(ACTION_FAST_FORWARD), PENDING_INTENT_FLAGS),
        )
    }

    /**
     * The receiver is registered as exported so that broadcasts sent from the system's
     * picture-in-picture window can reach it.
     */
    private fun initialize() {
        Logger.d(TAG, "initialize() called")
        val filter = IntentFilter().apply {
            addAction(ACTION_PLAY)
            addAction(ACTION_PAUSE)
            addAction(ACTION_REWIND)
            addAction(ACTION_FAST_FORWARD)
        }
        androidx.core.content.ContextCompat.registerReceiver(
            activity,
            actionReceiver,
            filter,
            androidx.core.content.ContextCompat.RECEIVER_EXPORTED,
        )
    }

    private fun release() {
        Logger.d(TAG, "release() called")

        // This call is paired with the registration in initialize: one registration on ON_START,
        // one unregistration on ON_STOP.
        activity.unregisterReceiver(actionReceiver)
    }

    private fun updateParams() {
        Logger.d(TAG, "updateParams() called")

        // Params are pushed only while the screen state has picture-in-picture enabled; updates at
        // any other time are dropped.
        if (screenStateProvider.state.value.isPipEnabled) {
            try {
                activity.setPictureInPictureParams(
                    buildParams(
                        content = player.currentContent.value,
                        showControls = player.showControls.value,
                        playingFallback = player.playingFallback.value,
                        isLive = player.isLive,
                        livePlaying = player.livePlaying.value,
                    ).build()
                )
            } catch (e: IllegalStateException) {
                // An IllegalStateException from the activity is logged and not thrown again, so a
                // failed update never stops the collector that called it.
                Logger.i(TAG, e)
            }
        }
    }

    private fun buildParams(
        content: Content?,
        showControls: Boolean,
        playingFallback: Boolean,
        isLive: Boolean,
        livePlaying: Boolean,
    ): PictureInPictureParams.Builder {
        // A NaN ratio becomes null, which leaves the aspect ratio unset.
        paramsBuilder.setAspectRatio(getAspectRatio().takeUnless { it.isNaN })

        // Title and subtitle are set only on API 33 and above. With no content, the values from an
        // earlier build stay on the reused builder.
        if (content != null && Build.VERSION.SDK_INT >= 33) {
            paramsBuilder
                .setTitle(with(metadataManager) { content.title })
                .setSubtitle(with(metadataManager) { content.subtitle })
        }

        // Actions are left untouched only when controls are shown and there is no content; in that
        // case the actions from the previous build remain.
        if (!showControls || content != null) {
            paramsBuilder.setActions(
                buildActions(
                    isPlaying = when (isLive) {
                        // Live streams use livePlaying and everything else uses playingFallback to
                        // choose between the pause and play action.
                        true -> livePlaying
                        false -> playingFallback
                    },
                    type = content?.type,
                )
            )
        }

        // The source rect hint is set only when a provider exists and it returns bounds; otherwise
        // any earlier hint remains on the builder.
        sourceRectProvider
            ?.videoBounds()
            ?.also {
                paramsBuilder.setSourceRectHint(it.fitToVideoRatio(getAspectRatio().floatValue()))
            }

        return paramsBuilder
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> initialize()
            Lifecycle.Event.ON_STOP -> release()
            // The observer removes itself on destroy, so a finished lifecycle holds no reference
            // to this manager.
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> Unit
        }
    }

    override val isPipSupported: Boolean
        get() = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    override fun enterPip(): Boolean {
        Logger.d(TAG, "enter() called")

        // Both checks throw before any params are built, so the activity is never asked to enter
        // picture-in-picture when either fails.
        if (!isPipSupported) throw PipController.PipException.NotSupported
        if (!hasPipPermission) throw PipController.PipException.PermissionDenied

        return activity.enterPictureInPictureMode(
            buildParams(
                content = player.currentContent.value,
                showControls = player.showControls.value,
                playingFallback = player.playingFallback.value,
                isLive = player.isLive,
                livePlaying = player.livePlaying.value,
            ).build()
        )
    }

    override val hasPipPermission: Boolean
        get() {
            val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            // From Android Q onward unsafeCheckOpNoThrow is used, and checkOpNoThrow is used below
            // it. Only MODE_ALLOWED counts as permission; MODE_DEFAULT and MODE_IGNORED both yield
            // false.
            return (Build.VERSION.SDK_INT.takeIf { it >= Build.VERSION_CODES.Q }
                ?.let {
                    appOps.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(),
                        activity.packageName,
                    )
                }
                ?: appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    activity.packageName,
                )) == AppOpsManager.MODE_ALLOWED
        }

    /**
     * This only logs when the object is finalized; it releases nothing.
     */
    protected fun finalize() {
        Logger.d(TAG, "finalize() called")
    }
}

/*
 * Hosts a full-screen PlayerFragment and gives it the media code taken from the launching intent's
 * extra. A later intent with a non-blank code is stored and passed to the existing fragment.
 * Subtitle, quality and speed choices from the player menu go to the injected managers.
 * Picture-in-picture state is kept in a companion flag that other code can read without an
 * instance. A local close broadcast, whose receiver lives from onCreate to onDestroy, finishes the
 * screen only while it is in picture-in-picture.
 */
package net.cj.cjhv.gs.tving.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralromex.logger.TvingLog
import unnamed.PlaybackCallbacks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ln.LocalPlayerBinding
import net.cj.cjhv.gs.tving.R
import ng.PlayerMenu.PlayerInfo
import ng.PlayerMenu.PlayerListener
import ng.SystemUiManager
import unnamed.PlayerSettings
import unnamed.SubtitleManager

@AndroidEntryPoint
class LocalPlayerActivity : Hilt_LocalPlayerActivity(), PlayerListener, PlaybackCallbacks {

    private lateinit var binding: LocalPlayerBinding
    @Inject
    lateinit var systemUiManager: SystemUiManager
    @Inject
    lateinit var playerSettings: PlayerSettings
    @Inject
    lateinit var subtitleManager: SubtitleManager

    companion object {

        /**
         * This flag is shared by all instances and is reset in onDestroy, so it never reports
         * picture-in-picture for a destroyed screen.
         */
        private var inPictureInPicture = false

        fun isPictureInPicture() = inPictureInPicture
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        TvingLog.d("LocalPlayerActivity", "onConfigurationChanged() called with: newConfig = $newConfig")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TvingLog.d("LocalPlayerActivity", "onCreate() called with: savedInstanceState = $savedInstanceState")
        binding = LocalPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (findPlayerFragment() ?: PlayerFragment()).also {
            it.arguments = Bundle().apply {
                putString("extra_media_code", intent.getStringExtra("INTENT_PARAM_MEDIA_CODE"))
            }
        }.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.player_fragment_layout, it, "PlayerFragment")
                .commit()
        }

        supportActionBar?.hide()

        systemUiManager.applyFullscreen()

        // Registered here and unregistered in onDestroy, so close broadcasts are handled for the
        // whole life of the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, IntentFilter("net.cj.cjhv.gs.tving.ACTION_CLOSE"))

        // Closes any bottom sheets that the fragment manager restored, so the player opens without
        // a stale menu over it.
        dismissBottomSheets()
    }

    override fun onDestroy() {
        super.onDestroy()

        TvingLog.d("LocalPlayerActivity", "onDestroy() called")
        inPictureInPicture = false

        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        TvingLog.d("LocalPlayerActivity", "onNewIntent() called with: intent = $intent")
        val mediaCode = intent.getStringExtra("INTENT_PARAM_MEDIA_CODE")
        // A missing or blank code is ignored, so the current playback and the stored intent stay
        // as they are.
        if (mediaCode.isNullOrBlank()) return
        // Kept as the activity's intent, so a recreated screen gives its fragment this media code.
        setIntent(intent)
        // If no player fragment is attached, only the stored intent changes.
        findPlayerFragment()?.setMediaCode(mediaCode)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPictureInPicture = isInPictureInPictureMode
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the action bar and reapplies full screen each time the window regains focus.
        if (hasFocus) {
            supportActionBar?.hide()
            systemUiManager.applyFullscreen()
        }
    }

    /**
     * Returns null when no player fragment is attached.
     */
    override fun getPlayerInfo(): PlayerInfo? = findPlayerFragment()?.getPlayerInfo()

    override fun onSubtitleLanguageChanged(language: String) {
        subtitleManager.setLanguage(language)
    }

    override fun onSubtitleSizeChanged(size: String) {
        // Builds the subtitle style from the size string using this activity as context.
        subtitleManager.setStyle(SubtitleManager.Style.from(this, size))
    }

    override fun onQualityChanged(quality: Int) {
        playerSettings.setVideoQuality(quality)
    }

    override fun onPlaybackSpeedChanged(speed: Float) {
        playerSettings.setPlaybackSpeed(speed)
    }

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "net.cj.cjhv.gs.tving.ACTION_CLOSE") {
                // Outside picture-in-picture the close broadcast is ignored, so a full-screen
                // player stays open.
                if (isInPictureInPictureMode) {
                    finish()
                }
            }
        }
    }

    private fun dismissBottomSheets() {
        supportFragmentManager.fragments.forEach {
            if (it is BottomSheetDialogFragment) {
                it.dismiss()
            }
        }
    }

    /**
     * The as? cast gives null when no fragment has this tag or when it is not a PlayerFragment.
     */
    private fun findPlayerFragment() = supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment
}

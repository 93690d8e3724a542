/*
 * Hosts a DownloadPlayerFragment that plays a media code passed in the launching intent, and
 * forwards later media codes from onNewIntent to the same fragment. onCreate inflates the layout,
 * finds or creates the fragment, registers a local close receiver and calls L on bottom sheets, in
 * that order. providePlayerUI and the other callbacks rely on playerFragment being set there. The
 * receiver finishes the activity on a local ACTION_CLOSE broadcast and is unregistered in
 * onDestroy.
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
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityDownloadPlayerBinding
import javax.inject.Inject
import logging.log
import net.cj.cjhv.gs.tving.R
import unnamed.FullscreenModeManager
import playerui.PlayerUIContract.PlayerUI
import playerui.PlayerUIContract.PlayerUIProvider

@AndroidEntryPoint
class DownloadPlayerActivity : Hilt_DownloadPlayerActivity(), PlayerUIProvider {

    private lateinit var playerFragment: DownloadPlayerFragment

    /**
     * Valid only after onCreate has assigned playerFragment; an earlier call throws because the
     * lateinit field is still unset.
     */
    override fun providePlayerUI(): PlayerUI = playerFragment.getPlayerUI()

    @Inject
    lateinit var fullscreenModeManager: FullscreenModeManager

    private lateinit var binding: ActivityDownloadPlayerBinding

    /**
     * Registered only through LocalBroadcastManager, so only broadcasts sent inside this app's
     * process reach it.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            log.d("DownloadPlayerActivity", "onReceive() called with: context = $context, intent = $intent")
            if (intent.action == ACTION_CLOSE) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.d("DownloadPlayerActivity", "onCreate() called with: savedInstanceState = $savedInstanceState")

        binding = ActivityDownloadPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        playerFragment = ensurePlayerFragment()
        registerCloseReceiver()
        dismissBottomSheets()
    }

    override fun onDestroy() {
        super.onDestroy()
        log.d("DownloadPlayerActivity", "onDestroy() called")
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        log.d("DownloadPlayerActivity", "onNewIntent() called with: intent = $intent")

        // A missing or blank media code is ignored: the intent is not stored and playback is left
        // as it is.
        val mediaCode = intent.getStringExtra(INTENT_PARAM_MEDIA_CODE)
        if (!mediaCode.isNullOrBlank()) {
            // Kept as the activity's intent, so a recreated screen gives its fragment this media code.
            setIntent(intent)
            playerFragment.playMedia(mediaCode)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        log.d("DownloadPlayerActivity", "onPictureInPictureModeChanged() called with: isInPictureInPictureMode = $isInPictureInPictureMode, newConfig = $newConfig")
    }

    override fun onStart() {
        super.onStart()
        log.d("DownloadPlayerActivity", "onStart() called")
    }

    override fun onStop() {
        super.onStop()
        log.d("DownloadPlayerActivity", "onStop() called")
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        log.d("DownloadPlayerActivity", "onUserLeaveHint() called")

        // Checks isAdded first so the fragment is queried only while it is attached. Playback is
        // paused only if it was playing, so leaving the screen through a user action such as Home
        // never starts playback.
        if (playerFragment.isAdded) {
            if (playerFragment.isPlaying()) {
                playerFragment.setPlaying(false)
            }
        }
    }

    private fun ensurePlayerFragment(): DownloadPlayerFragment {
        // Reuses a fragment that the FragmentManager restored under TAG_PLAYER after recreation,
        // and otherwise creates one. Either way, its arguments are replaced with the current
        // intent's media code under "extra_media_code".
        val fragment = supportFragmentManager.findFragmentByTag(TAG_PLAYER) as? DownloadPlayerFragment
            ?: DownloadPlayerFragment()

        val args = Bundle().apply {
            putString(
                "extra_media_code",
                intent.getStringExtra(INTENT_PARAM_MEDIA_CODE),
            )
        }
        fragment.arguments = args

        // A restored fragment that is already added skips this transaction.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().apply {
                s(R.id.container_player, fragment, TAG_PLAYER)
                h()
            }
        }
        return fragment
    }

    private fun registerCloseReceiver() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closeReceiver, IntentFilter(ACTION_CLOSE))
    }

    /**
     * Walks every fragment the manager currently holds and calls L on each
     * BottomSheetDialogFragment among them.
     */
    private fun dismissBottomSheets() {
        supportFragmentManager.fragments
            .filterIsInstance<BottomSheetDialogFragment>()
            .forEach { it.L() }
    }

    companion object {
        private const val TAG_PLAYER = "DownloadPlayerFragment"
        private const val INTENT_PARAM_MEDIA_CODE = "INTENT_PARAM_MEDIA_CODE"
        private const val ACTION_CLOSE = "net.cj.cjhv.gs.tving.ACTION_CLOSE"
    }
}

/*
 * Plays a prerelease feed, passed in the launching Intent, in a full-screen player, and closes
 * when there is no feed, when playback ends or when the back button is pressed. onCreate sets up
 * the layout, hides the system bars, reads the feed under getFeedKey(), reports RESULT_OK and
 * starts playback. onPause pauses the player and onDestroy releases it. finishWithError returns
 * RESULT_CANCELED with a message under getErrorMsgKey(). In non-debug builds each key press is
 * checked against a key sequence that opens the developer-mode screen.
 */
package net.cj.cjhv.gs.tving.view.scaleup.prerelease.player

import net.cj.cjhv.gs.tving.common.util.ViewUtils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import dagger.hilt.android.AndroidEntryPoint
import devmode.DeveloperModeOrderUseCase
import javax.inject.Inject
import net.cj.cjhv.gs.tving.BuildConfig
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.data.source.model.main.prerelease.PrereleaseFeed
import net.cj.cjhv.gs.tving.view.hidden.DeveloperModeActivity
import databinding.PrereleasePlayerBinding

@AndroidEntryPoint
class PrereleasePlayerActivity : Hilt_PrereleasePlayerActivity() {
    private lateinit var binding: PrereleasePlayerBinding

    @Inject
    lateinit var matchPressedButtonOrderForDeveloperModeUseCase: DeveloperModeOrderUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.DesignTvingBgBlack)

        binding = PrereleasePlayerBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // The exit-fullscreen button closes the screen; it is hidden again below once a feed has
        // been loaded.
        binding.playerView.getExitFullscreenButton().setOnClickListener {
            finish()
        }

        setImmersiveMode()

        val prereleaseFeed = intent?.getParcelableExtra<PrereleaseFeed?>(getFeedKey())
        if (prereleaseFeed !== null) {
            // The result is set before playback and uses the original intent, so any later normal
            // finish reports success; finishWithError replaces it with RESULT_CANCELED.
            setResult(RESULT_OK, intent)

            binding.playerView.setPrereleaseFeed(prereleaseFeed)
            binding.playerView.getExitFullscreenButton().visibility = View.GONE
            binding.playerView.getEnterFullscreenButton().visibility = View.GONE
            binding.playerView.getFullscreenBackButton().setOnClickListener { finish() }
            binding.playerView.setOnPrereleasePlayerStateListener(object : PrereleasePlayerView.OnPrereleasePlayerStateListener {
                override fun onPlaybackEnded() {
                    finish()
                }
            })
            binding.playerView.play(isWatchStart = false)
        } else {
            // With no feed there is nothing to play, so the activity closes at once and the caller
            // gets the default RESULT_CANCELED.
            finish()
        }

        // activity 화면 색 설정
        ViewUtils.setStatusBarColor(this, R.color.black)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.releasePlayer()
    }

    /**
     * Adds the message to the launching intent and returns that intent as RESULT_CANCELED,
     * overriding the RESULT_OK set in onCreate.
     */
    fun finishWithError(message: String) {
        intent.putExtra(getErrorMsgKey(), message)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    @Suppress("DEPRECATION")
    private fun setImmersiveMode() {
        // API 30 and above hides the bars through WindowInsetsController, and the bars come back
        // only briefly on a swipe; older versions use the deprecated flags, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.navigationBarColor = getColor(R.color.black)
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only non-debug builds track keys; every key code goes to checkKey, and a match opens
        // DeveloperModeActivity. The event still goes to super, so normal key handling continues.
        if (!BuildConfig.DEBUG) {
            if (matchPressedButtonOrderForDeveloperModeUseCase.checkKey(keyCode)) {
                startActivity(Intent(this, DeveloperModeActivity::class.java))
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground; it is not resumed here.
        binding.playerView.pausePlayback()
    }

    /**
     * Callers use these keys to put the feed into the Intent and to read the error message from
     * the result.
     */
    companion object {
        private val feedExtraKey = "INTENT_PARAM_PRERELEASE_FEED"
        private val errorMsgExtraKey = "INTENT_PARAM_ERROR_MSG"

        fun getFeedKey() = feedExtraKey
        fun getErrorMsgKey() = errorMsgExtraKey
    }
}

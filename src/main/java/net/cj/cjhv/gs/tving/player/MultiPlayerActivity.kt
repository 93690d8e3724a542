/*
 * Full-screen activity that hosts a MultiPlayerFragment showing two SportsMediaSummary items,
 * built from extras written by getLaunchIntent. getLaunchIntent and createPlayerFragment must
 * agree on every extra key. The event content travels as a ContentParcelable and is turned back
 * into an EventContent when it is read. The fragment is created only when none exists under
 * TAG_PLAYER, since after recreation the FragmentManager already holds it.
 */
package net.cj.cjhv.gs.tving.player

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.IntentCompat
import com.ralromex.core.domain.sports.entity.SportsMediaSummary
import com.ralromex.player_ui.data.ContentParcelable
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMultiPlayerBinding
import unnamed.EventContent
import javax.inject.Inject
import logging.log
import unnamed.FullscreenModeManager

@AndroidEntryPoint
class MultiPlayerActivity : Hilt_MultiPlayerActivity() {

    @Inject
    lateinit var fullscreenModeManager: FullscreenModeManager
    private lateinit var binding: ActivityMultiPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.d("MultiPlayerActivity", "onCreate() called with: savedInstanceState = $savedInstanceState")

        binding = ActivityMultiPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called with true on every onCreate, including recreation; nothing in this class switches
        // it back.
        fullscreenModeManager.setFullscreenMode(true)

        // Without this check, a recreated activity would build a new player fragment even though
        // the restored one is already there. It also means the intent extras are read only when no
        // fragment exists.
        if (supportFragmentManager.findFragmentByTag(TAG_PLAYER) == null) {
            val fragment = createPlayerFragment()
            supportFragmentManager.beginTransaction().apply {
                s(binding.container.id, fragment, TAG_PLAYER)
                h()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        log.d("MultiPlayerActivity", "onDestroy() called")
    }

    override fun onStart() {
        super.onStart()
        log.d("MultiPlayerActivity", "onStart() called")
    }

    override fun onStop() {
        super.onStop()
        log.d("MultiPlayerActivity", "onStop() called")
    }

    private fun createPlayerFragment(): MultiPlayerFragment {
        // The first-media, second-media and event-content extras are required: each is unwrapped
        // with !!, so launching without any one of them throws a NullPointerException here.
        val firstMedia = IntentCompat.getParcelableExtra(
            intent, "extra_media_first", SportsMediaSummary::class.java
        )!!
        val secondMedia = IntentCompat.getParcelableExtra(
            intent, "extra_media_second", SportsMediaSummary::class.java
        )!!
        // Missing optional extras fall back to index 0, and to empty strings for the game code and
        // the controller title.
        val activatedIndex = intent.getIntExtra("extra_activated_index", 0)
        val gameCode = intent.getStringExtra("extra_game_code").orEmpty()
        val eventContent =
            IntentCompat.getParcelableExtra(intent, "extra_event_content", ContentParcelable::class.java)!!
                .toEventContent()
        val controllerTitle =
            intent.getStringExtra("extra_controller_title").orEmpty()
        return MultiPlayerFragment.newInstance(
            firstMedia,
            secondMedia,
            activatedIndex,
            gameCode,
            eventContent,
            controllerTitle,
        )
    }

    companion object {
        private const val TAG_PLAYER = "fragment_multi_player"

        /**
         * Builds the intent that createPlayerFragment reads, so the keys here must match those
         * reads. For example, an activatedIndex of 1 is stored under extra_activated_index and
         * becomes the index passed to MultiPlayerFragment.newInstance.
         */
        fun getLaunchIntent(
            context: Context,
            requestCode: Int,
            firstMedia: SportsMediaSummary,
            secondMedia: SportsMediaSummary,
            activatedIndex: Int,
            baseGameCode: String,
            baseEventContent: EventContent,
            controllerTitle: String,
        ): Intent {
            log.d(
                "MultiPlayerActivity",
                "getLaunchIntent() called with: context = $context, requestCode = $requestCode, firstMedia = $firstMedia, " +
                        "secondMedia = $secondMedia, activatedIndex = $activatedIndex, baseGameCode = $baseGameCode, " +
                        "baseEventContent = $baseEventContent, title = $controllerTitle"
            )

            return Intent(context, MultiPlayerActivity::class.java).apply {
                putExtra("extra_media_first", firstMedia)
                putExtra("extra_media_second", secondMedia)
                putExtra("extra_activated_index", activatedIndex)
                putExtra("extra_game_code", baseGameCode)
                putExtra(
                    "extra_event_content",
                    ContentParcelable.factory.create(baseEventContent)
                )
                putExtra("extra_controller_title", controllerTitle)
            }
        }
    }
}

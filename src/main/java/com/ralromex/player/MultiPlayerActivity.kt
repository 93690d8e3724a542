/*
 * Shows a MultiPlayerFragment built from two sports media summaries and other extras of the
 * launching intent, placed into the container_multi_player view. The activity turns on fullscreen
 * through an injected FullscreenModeManager before adding the fragment. It logs its lifecycle
 * callbacks locally and to Crashlytics.
 */
package com.ralromex.player

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core_domain.sports.entity.SportsMediaSummary
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.model.ContentParcelable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R
import unnamed.FullscreenModeManager
import unnamed.MultiPlayerActivityBinding
import unnamed.MultiPlayerFragment
import unnamed.getParcelableExtraCompat

@AndroidEntryPoint
class MultiPlayerActivity : Hilt_MultiPlayerActivity() {

    /**
     * Built by hand in onCreate rather than inflated; it only holds the container view.
     */
    private lateinit var binding: MultiPlayerActivityBinding

    /**
     * 전체화면 컨트롤러
     */
    @Inject
    lateinit var fullscreenModeManager: FullscreenModeManager

    companion object {
        /**
         * Activated index passed to the fragment when the intent carries no extra_activated_index.
         */
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug("onCreate() called with: savedInstanceState = $savedInstanceState")

        val rootView = layoutInflater.inflate(R.layout.activity_multi_player, null, false)
        // A layout without container_multi_player fails here with a NullPointerException naming
        // the missing resource.
        val container = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.container_multi_player)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.container_multi_player)}",
            )
        // The root itself is cast, so the layout's top view must be a ConstraintLayout or this
        // throws ClassCastException.
        val layout = rootView as ConstraintLayout
        binding = MultiPlayerActivityBinding().apply {
            containerMultiPlayer = container
        }
        setContentView(layout)

        // Hilt injects fullscreenModeManager during super.onCreate, so the field is set by this
        // call.
        fullscreenModeManager.setFullscreenMode(true)

        // On recreation the manager restores the fragment under this tag, so a new one is added,
        // and the extras read, only on first creation.
        if (supportFragmentManager.findFragmentByTag("fragment_multi_player") == null) {
            supportFragmentManager.run {
                beginTransaction().apply {
                    add(
                        (binding.containerMultiPlayer as FragmentContainerView).id,
                        MultiPlayerFragment().apply {
                            // The two media summaries and the event content are required, so a
                            // missing extra throws at its !!. An absent game code or controller
                            // title becomes an empty string, and a missing index falls back to
                            // defaultIndex.
                            arguments = MultiPlayerFragment.newArguments(
                                mediaFirst = intent.getParcelableExtraCompat<SportsMediaSummary>(
                                    "extra_media_first",
                                    SportsMediaSummary::class.java,
                                )!!,
                                mediaSecond = intent.getParcelableExtraCompat<SportsMediaSummary>(
                                    "extra_media_second",
                                    SportsMediaSummary::class.java,
                                )!!,
                                activatedIndex = intent.getIntExtra(
                                    "extra_activated_index",
                                    defaultIndex,
                                ),
                                gameCode = intent.getStringExtra("extra_game_code").orEmpty(),
                                contentInfo = intent.getParcelableExtraCompat<ContentParcelable>(
                                    "extra_event_content",
                                    ContentParcelable::class.java,
                                )!!.toContentInfo(),
                                controllerTitle = intent.getStringExtra("extra_controller_title").orEmpty(),
                            )
                        },
                        "fragment_multi_player",
                    )
                }.commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy() called")
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart() called")
    }

    override fun onStop() {
        super.onStop()
        logDebug("onStop() called")
    }

    // 디버그 로그 및 Crashlytics 로그 기록
    private fun logDebug(message: String) {
        TvingLog.d("MultiPlayerActivity", message, 3)
        // Blank messages still reach TvingLog but are not sent to Crashlytics.
        if (message.isNotBlank()) {
            try {
                Firebase.crashlytics.log("MultiPlayerActivity> $message")
            } catch (e: IllegalStateException) {
                // Firebase 초기화 전에는 로그 전송 생략
            }
        }
    }
}

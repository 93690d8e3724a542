/*
 * Hosts one DownloadPlayerFragment, gives it the media code from the launching intent, and plays a
 * new code when a later intent arrives. Picture-in-picture changes go into a StateFlow. That
 * flow's collector runs only while the activity is started and resumes the fragment whenever PiP
 * is off. Before Android 12 the activity itself asks the fragment to enter PiP when the user
 * leaves.
 */
package com.ralromex.player

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import unnamed.DownloadPlayerFragment
import unnamed.PlayerFragmentCounterpart
import unnamed.canShowControls

// 다운로드 플레이어 Activity
@AndroidEntryPoint
class DownloadPlayerActivity : Hilt_DownloadPlayerActivity() {

    // 플레이어 프래그먼트
    private lateinit var playerFragment: DownloadPlayerFragment

    // PIP 모드 상태
    private val pipModeFlow = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug("onCreate() called with: savedInstanceState = $savedInstanceState")

        val rootView =
            layoutInflater.inflate(R.layout.activity_download_player, null, false).run {
                // The layout must contain container_player, or this fails fast with a
                // NullPointerException naming the resource; the root is then cast to
                // ConstraintLayout.
                ViewBindings.findChildViewById<FragmentContainerView>(this, R.id.container_player)?.let {
                    this as ConstraintLayout
                } ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ${resources.getResourceName(R.id.container_player)}",
                    )
                }
            }

        // 화면에 ContentView 적용
        setContentView(rootView)

        // After recreation the manager restores the fragment under this tag, so the lookup reuses
        // it instead of creating a second player.
        val fragmentTag = "DownloadPlayerFragment"

        // 기존 프래그먼트 탐색
        playerFragment = (supportFragmentManager.findFragmentByTag(fragmentTag) as?
                DownloadPlayerFragment) ?: DownloadPlayerFragment()

        // 플레이어 Fragment 아규먼트 설정
        playerFragment.arguments = Bundle().apply {
            // Arguments are replaced on every onCreate from the current intent; the code is null
            // when the extra is absent.
            putString("extra_media_code", intent.getStringExtra("INTENT_PARAM_MEDIA_CODE"))
        }

        // 신규 프래그먼트 등록
        if (playerFragment.isAdded.not()) {
            // commit() is asynchronous, so the new fragment joins the manager only after onCreate
            // returns.
            supportFragmentManager.beginTransaction().add(
                R.id.container_player,
                playerFragment,
                fragmentTag,
            ).commit()
        }

        // PIP 모드 해제 시 플레이어 재개
        lifecycleScope.launch {
            // On every start the flow is reseeded with the current PiP state, so a change missed
            // while stopped is still seen; the block is cancelled at STOPPED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pipModeFlow.value = isInPictureInPictureMode
                // StateFlow drops repeated equal values: starting outside PiP emits false and
                // resumes, entering PiP emits true and does nothing, leaving emits false and
                // resumes again.
                pipModeFlow.collect {
                    if (!it) {
                        playerFragment.resume()
                    }
                }
            }
        }

        // 서브 프래그먼트 정비
        supportFragmentManager.fragments.run {
            // The add above is still pending, so this list holds only fragments already in the
            // manager, such as those restored in super.onCreate.
            forEach {
                if (it is PlayerFragmentCounterpart) {
                    it.onPlayerActivityCreated()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDebug("onNewIntent() called with: intent = $intent")
        // A missing or blank code is ignored and current playback continues.
        intent.getStringExtra("INTENT_PARAM_MEDIA_CODE")?.run {
            if (this.isNotBlank()) {
                // Kept as the activity's intent, so a recreated screen gives its fragment this media code.
                setIntent(intent)
                playerFragment.play(mediaCode = this)
            }
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The collector reacts to this only while started; otherwise the state is read again at
        // the next start.
        pipModeFlow.value = isInPictureInPictureMode
        logDebug(
            "onPictureInPictureModeChanged() called with: isInPictureInPictureMode = $isInPictureInPictureMode, newConfig = $newConfig",
        )
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart() called")
    }

    override fun onStop() {
        super.onStop()
        logDebug("onStop() called")
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy() called")
    }

    @Suppress("DEPRECATION")
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        logDebug("onUserLeaveHint() called")

        // Android 12 미만: 사용자 이탈 시 PIP 진입
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // PiP is entered only when the fragment is attached and its player exists with
            // canShowControls true; a null player skips it.
            if (playerFragment.isAdded && playerFragment.player?.canShowControls == true) {
                playerFragment.enterPip(false)
            }
        }
    }

    // 디버그 로그 및 Crashlytics 로그 기록
    private fun logDebug(message: String) {
        TvingLog.d("DownloadPlayerActivity", message, 3)
        // Blank messages still reach TvingLog but are not sent to Crashlytics.
        if (message.isNotBlank()) {
            try {
                Firebase.crashlytics.log("DownloadPlayerActivity> $message")
            } catch (e: IllegalStateException) {
                // Firebase 초기화 전에는 로그 전송 생략
            }
        }
    }
}

/*
 * An Android view that shows a coming-soon feed item either as a still image or as a playable
 * clip, driving a Media3 ExoPlayer through an inline PlayerView and a fullscreen PlayerView.
 * setPrereleaseFeed must be called first, because it stores the feed and fixes viewType, which
 * most public methods read before acting. play() requests stream info on the IO dispatcher,
 * decrypts the returned payload and extracts a URL. It then switches to the main thread to create
 * the player lazily, apply the mute preference, start playback and log to the event sender and
 * Braze. Player listeners hide the start overlay on the first rendered frame, start a progress
 * updater, and reset the view when playback ends or fails. All coroutines run in this view's own
 * scope: releasePlayer cancels its parent job, and resetToStart cancels only its children.
 */
package net.cj.cjhv.gs.tving.view.scaleup.prerelease.player

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.ralromex.logger.TvingLog
import databinding.PrereleasePlayerBinding
import eventsender.PlayerEventSender
import event.PreReleaseContentEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralromex.player.data.PlayerData
import net.cj.cjhv.decryptor.TvingDecryptor
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.data.source.model.main.prerelease.PrereleaseFeed
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity
import unnamed.NetworkModule
import unnamed.PreferenceStore
import stream.PlayerViewType
import streaminfo.StreamInfoResponse
import url.UrlUtil
import util.ActivityStateChecker
import net.cj.cjhv.gs.tving.common.util.DeviceUtil as DeviceUtils
import util.DisplayUtils
import util.ResourceFormatter
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * 방영예정 플레이어 뷰
 */
@OptIn(UnstableApi::class)
class PrereleasePlayerView : PrereleaseBasePlayerView, CoroutineScope {

    /**
     * Set only by setPrereleaseFeed. The logging helpers check isInitialized and skip or return
     * empty values when it is missing, while play() and logImageCheckEvent read it directly.
     */
    private lateinit var prereleaseFeed: PrereleaseFeed
    /**
     * Parent job of this view's CoroutineScope, created in initView. Once releasePlayer cancels
     * it, any later launch in this scope starts already cancelled.
     */
    private lateinit var job: Job
    /**
     * Handle of the latest stream info request, used by isRequestingStreamInfo to drop repeated
     * play() calls while one is still active.
     */
    private var requestStreamInfoJob: Job? = null    // 스트림 정보 요청 Job

    /**
     * Decided by setPrereleaseFeed from the feed's media type. Most playback methods act only when
     * it is CLIP, and reading it before setPrereleaseFeed throws because it is lateinit.
     */
    lateinit var viewType: PlayerViewType
        private set

    /**
     * Created lazily on the main thread in play() through setUpPlayer, so other members check
     * isInitialized before touching it.
     */
    lateinit var player: ExoPlayer
        private set

    /**
     * Current mute state shown by the mute button. updateMuteIcon writes it back to the preference
     * on each change.
     */
    private var isMuted : Boolean = false
    /**
     * Last known device volume. toggleMute restores player.volume from it when unmuting, and the
     * volume listener compares against it to detect a rise from zero.
     */
    private var volume: Int = 0

    private lateinit var binding: PrereleasePlayerBinding
    private var isFullscreen = false
    /**
     * Set back to true by resetToStart, so the next first rendered frame again hides the overlay,
     * logs START and starts a progress updater.
     */
    private var isStartPending = true       // "시청 시작" 버튼이 눌린 이후 첫번째 재생인지 여부
    /**
     * Assigned from the IO coroutine in play(). sendPlayerLog and the error branch read it, so it
     * only holds data after a request has returned.
     */
    private lateinit var streamInfoResponse: StreamInfoResponse

    @Inject lateinit var sendEvent: PlayerEventSender
    @Inject lateinit var getPreReleaseContentEvent: PreReleaseContentEvent
    @Inject lateinit var networkModule: NetworkModule

    /**
     * Fetched from the application on first use, which happens in applyInitialMute or
     * updateMuteIcon.
     */
    private val preference: PreferenceStore by lazy { CNApplication.getPreference() }
    private var onPrereleasePlayerStateListener: OnPrereleasePlayerStateListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    /**
     * Implemented by the host to react when a clip reaches STATE_ENDED. It is called after
     * resetToStart has already restored the start overlay.
     */
    interface OnPrereleasePlayerStateListener {
        fun onPlaybackEnded()
    }

    /**
     *  Player Listener
     */
    @OptIn(UnstableApi::class)
    private val playerListener = object : Player.Listener {
        // Any playback error is logged, and the view returns to its start state by stopping the
        // player and showing the start overlay again.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            TvingLog.e("$error")
            resetToStart()
        }

        @OptIn(UnstableApi::class)
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Only the ended state is handled here. The host listener runs after the reset, so it
            // sees the overlay already visible.
            if(playbackState == Player.STATE_ENDED) {
                resetToStart()
                onPrereleasePlayerStateListener?.onPlaybackEnded()
            }
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        }

    }

    /**
     *  Volume Listener
     */
    @OptIn(UnstableApi::class)
    private val volumeListener = object : Player.Listener {
        override fun onDeviceVolumeChanged(newVolume: Int, muted: Boolean) {
            super.onDeviceVolumeChanged(newVolume, muted)
            // A change from a stored volume of 0 to any positive device volume is treated as
            // unmuting and logged.
            if (volume == 0 && newVolume > 0) {
                // UNMUTE LOG
                sendPlayerLog(PlayerData.EventCode.UNMUTE.code)
            }
            // Mute state follows the device volume: a new volume of 0 sets isMuted to true, while
            // 5 sets it to false and stores 5 for later unmuting.
            isMuted = newVolume == 0
            volume = newVolume
            player.volume = volume.toFloat()
            updateMuteIcon()
        }
    }

    /**
     *  첫번째 프레임 그려지는 시점 발생하게 되는 리스너
     */
    @OptIn(UnstableApi::class)
    private val firstFrameListener = object: Player.Listener {
        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            // Only the first frame after a start, or after resetToStart, hides the overlay, logs
            // START and starts the one-second progress updater. Later first frames only hide the
            // loading view.
            if (isStartPending) {
                isStartPending = false
                binding.startOverlay.visibility = View.GONE     // 시청시작버튼 & Progress Layout 숨기기 처리
                sendPlayerLog(PlayerData.EventCode.START.code)   // 시작 LOG
                launchProgressUpdater(1000L)
            }
            binding.loadingView.visibility = View.GONE
            // Syncs the mute button margin and the control row with the controller's current
            // state, since the controller may already be showing when the frame arrives.
            onControllerVisibilityChanged(if(!binding.playerView.isControllerFullyVisible) View.GONE else View.VISIBLE)
        }
    }


    /**
     * Builds the player and wires its listeners. play() calls this only when the player is not yet
     * initialized, so it runs once per instance.
     */
    @OptIn(UnstableApi::class)
    private fun setUpPlayer() {
        // 프리뷰클립 플레이어 초기화
        player = ExoPlayer.Builder(context).s(true).build()
        // Three listeners are registered: error and end handling, first-frame handling, and device
        // volume tracking.
        player.addListener(playerListener)
        player.addListener(firstFrameListener)
        player.addListener(volumeListener)

        // 인라인 모드 플레이어 뷰 설정
        binding.playerView.player = player
        binding.playerView.setControllerVisibilityListener(object: PlayerView.ControllerVisibilityListener {
            override fun onVisibilityChange(visibility: Int) {
                // In fullscreen the inline controls and mute button are hidden anyway, so
                // controller visibility changes are ignored there.
                if (isFullscreen) return
                onControllerVisibilityChanged(visibility)
            }
        })
        // While the user drags the inline seek bar, the play/pause button is hidden; it comes back
        // when the drag stops or is cancelled. The lookup is null-safe in case the controller
        // layout has no time bar.
        binding.playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)?.apply {
            this.addListener(object: TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    binding.playerView.findViewById<View>(R.id.exo_play_pause)?.visibility = View.GONE
                }
                override fun onScrubMove(timeBar: TimeBar, position: Long) { }
                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    binding.playerView.findViewById<View>(R.id.exo_play_pause)?.visibility = View.VISIBLE
                }
            })
        }

        // 전체화면 모드 플레이어 뷰 설정
        binding.fullscreenPlayerView.findViewById<DefaultTimeBar>(R.id.exo_progress)?.apply {
            // Same scrub handling for the fullscreen view's own controller. Both views share the
            // one player, which switchTargetView moves between them.
            this.addListener(object: TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    binding.fullscreenPlayerView.findViewById<View>(R.id.exo_play_pause)?.visibility = View.GONE
                }
                override fun onScrubMove(timeBar: TimeBar, position: Long) { }
                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    binding.fullscreenPlayerView.findViewById<View>(R.id.exo_play_pause)?.visibility = View.VISIBLE
                }
            })
        }
    }


    /**
     * Must run after setUpPlayer because it reads player.deviceVolume. play() calls it before each
     * setMediaItem.
     */
    @OptIn(UnstableApi::class)
    private fun applyInitialMute() {
        // 와이드 타입 기기, 미러링, 타사 앱 미디어 재생 중이 아니라면 설정값(Preference, 기본값 mute)에 따라 mute or unmute 를 결정합니다.
        // 이외의 경우는 unmute 입니다.
        isMuted = if(!DeviceUtils.isWideTypeDevice(binding.root.context) && !ActivityStateChecker.isMirroring(CNApplication.getCurrentActivity()) && !ActivityStateChecker.isOtherMediaPlaying(CNApplication.getCurrentActivity())) {
            // For example, a regular phone with no mirroring and no other media playing, and a
            // stored value of false, plays unmuted. A first run with no stored value plays muted,
            // because the default is true.
            preference.getBoolean("PREF_PRERELEASE_PLAYER_MUTE_MODE", true)
        } else {
            false
        }
        volume = player.deviceVolume
        // Muting works on the player's own volume and leaves the device volume untouched, so the
        // device volume can be restored on unmute.
        if (isMuted) {
            player.volume = 0f
        } else {
            player.volume = volume.toFloat()
        }
        // Also writes the resolved state back to the preference, so a forced unmute on a wide
        // device is stored as well.
        updateMuteIcon()
    }


    /**
     * Inflates the binding into this view and creates the scope's job. The player itself is not
     * created here.
     */
    private fun initView() {
        binding = PrereleasePlayerBinding.inflate(LayoutInflater.from(context), this, true)
        job = Job()
        binding.muteButton.setOnClickListener {
            // The mute button does nothing until play() has created the player.
            if (!::player.isInitialized) return@setOnClickListener
            toggleMute()
        }
    }


    /**
     *  로그 전송
     */
    private fun sendPlayerLog(logType: String) {
        // Returns at once unless both a stream response and a feed are present, so calls made
        // before the first stream request are dropped.
        if (!::streamInfoResponse.isInitialized) return
        if (!::prereleaseFeed.isInitialized) return

        // Runs in this view's scope, so resetToStart and releasePlayer cancel it together with the
        // other coroutines.
        launch {
        }
    }


    /**
     *  음소거 아이콘 설정 및 설정값 저장
     */
    private fun updateMuteIcon() {
        // Every call persists the state, so the stored preference matches the last icon shown.
        if (isMuted) {
            binding.muteButton.setImageResource(R.drawable.ic_btn_speaker_off)
            preference.put("PREF_PRERELEASE_PLAYER_MUTE_MODE", true)
        } else {
            binding.muteButton.setImageResource(R.drawable.ic_btn_speaker_on)
            preference.put("PREF_PRERELEASE_PLAYER_MUTE_MODE", false)
        }
    }


    /**
     * Loops on the main dispatcher until cancelled, either by resetToStart through cancelChildren
     * or by releasePlayer. firstFrameListener discards the returned Job.
     */
    private fun launchProgressUpdater(delay: Long): Job {
        return launch {
            while(isActive) {
                val currentPos = player.currentPosition
                val totalDuration = player.duration
                // Integer percentage of the clip played, used as the layout weight of the progress
                // bar. For example, 30000 ms into a 120000 ms clip gives 3000000 / 120000 = 25.
                val percent = (currentPos * 100) / totalDuration

                (binding.progressLayout.layoutParams as LinearLayout.LayoutParams).weight = percent.toFloat()
                // The new weight has no visible effect until a layout pass is requested.
                binding.progressLayout.requestLayout()
                // Waits the given interval, which is 1000 ms when started from firstFrameListener,
                // so the bar updates about once per second.
                delay(delay)
            }
        }
    }


    /**
     *  음소거 토글
     *  음소거 해제 시 UNMUTE LOG 를 전송합니다.
     */
    private fun toggleMute() {
        isMuted = !isMuted
        if (isMuted) {
            player.volume = 0f
        } else {
            // Unmuting logs the event and restores the last known device volume to the player.
            sendPlayerLog(PlayerData.EventCode.UNMUTE.code) // UNMUTE
            player.volume = volume.toFloat()
            // If the device itself is at zero, unmuting the player alone would stay silent, so the
            // device volume is raised one step.
            if (player.deviceVolume == 0) {
                player.increaseDeviceVolume()
            }
        }
        updateMuteIcon()
    }


    /**
     * Maps the feed's category code to a localized label for Braze. Unknown codes, or a missing
     * feed, give an empty string.
     */
    private fun getVodTypeForLog(): String {
        if (!::prereleaseFeed.isInitialized) return ""
        return when(prereleaseFeed.categoryCode) {
            "CSMD0100" -> ResourceFormatter.getString(context, R.string.prereleaseplayer_vodtypetv)
            "CSMD0200" -> ResourceFormatter.getString(context, R.string.prereleaseplayer_vodtypemovie)
            else -> ""
        }
    }


    /**
     * A null or empty content tag is reported as "NORMAL"; otherwise the tag's string form is
     * used.
     */
    private fun getContentTagForLog(): String {
        if (!::prereleaseFeed.isInitialized) return ""
        val tag = prereleaseFeed.contentTag
        return if (tag.isNullOrEmpty()) "NORMAL" else tag.toString()
    }


    /**
     * Shows or hides the inline player, mute button and control row together when switching
     * between inline, fullscreen and image modes.
     */
    private fun setDefaultPlayerVisibility(visibility: Int) {
        binding.playerView.visibility = visibility
        binding.muteButton.visibility = visibility
        binding.controlsLayout.visibility = visibility
    }


    /**
     * 컨트롤러 표시 / 숨김 상태 변경 콜백
     */
    fun onControllerVisibilityChanged(controllerVisibility: Int) {
        // When the controller shows, the control row is hidden outside fullscreen and the mute
        // button is lifted to clear the controller bar. When it hides, the row comes back and the
        // button drops to a small margin. For example, at density 3.0 and scale 1.0, 44 dp becomes
        // 132 px.
        if(controllerVisibility == View.VISIBLE) {
            if (!isFullscreen) binding.controlsLayout.visibility = View.GONE
            (binding.muteButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics) * DisplayUtils.getScale(context)).toInt()
        } else {
            // 컨트롤러 숨김 & 전체화면 모드가 아닐 때 컨트롤 버튼 레이아웃 표시.
            if (!isFullscreen) binding.controlsLayout.visibility = View.VISIBLE
            (binding.muteButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics) * DisplayUtils.getScale(context)).toInt()
        }
    }


    /**
     * 풀스크린 모드 진입
     * 액티비티 타입이 MainActivity 에서만 동작합니다.
     */
    fun enterFullscreen() {
        // Only MainActivity can switch its window to fullscreen, so in any other activity this
        // call does nothing, not even the log.
        if(CNApplication.getCurrentActivity() is MainActivity) {
            sendPlayerLog(PlayerData.EventCode.ENTER_FULLSCREEN.code)   // 전체화면 진입 LOG
            isFullscreen = true
            (CNApplication.getCurrentActivity() as MainActivity).setFullscreenMode(isFullscreen)
            binding.fullscreenPlayerView.visibility = View.VISIBLE
            this.setDefaultPlayerVisibility(View.GONE)
            // Moves the player's output from the inline view to the fullscreen view without
            // preparing it again, so playback continues from the same position.
            PlayerView.switchTargetView(player, binding.playerView, binding.fullscreenPlayerView)
        }
    }


    /**
     * 풀스크린 모드 종료
     */
    fun exitFullscreen() {
        // Does the reverse of enterFullscreen, but sends no log event when leaving.
        if(CNApplication.getCurrentActivity() is MainActivity) {
            isFullscreen = false
            (CNApplication.getCurrentActivity() as MainActivity).setFullscreenMode(isFullscreen)
            binding.fullscreenPlayerView.visibility = View.GONE
            this.setDefaultPlayerVisibility(View.VISIBLE)
            PlayerView.switchTargetView(player, binding.fullscreenPlayerView, binding.playerView)
        }
    }


    /**
     * 클립영상 재생여부
     */
    fun isClipPlaying(): Boolean {
        // For CLIP views, a clip counts as playing when it is actually playing or is ready but
        // paused, so a paused ready clip returns true. Image views, and clips whose player is not
        // created, return false.
        var playing = false
        if(this.viewType == PlayerViewType.CLIP) {
            if(::player.isInitialized)  {
                if(player.isPlaying || player.playbackState == Player.STATE_READY) {
                    playing = true
                }
            }
        }
        return playing
    }


    /**
     * 스트리밍 API 요청여부
     */
    fun isRequestingStreamInfo(): Boolean {
        // True only while the last launched request job is still active. A completed, cancelled or
        // never-started request gives false.
        return when {
            requestStreamInfoJob?.isActive ?: false -> true
            else -> false
        }
    }


    /**
     * 현재 재생중이라면 일시정지[pause] 상태로 만듭니다.
     */
    fun pausePlayback() {
        // Keeps the player and its media. Image views and a player that has not been created are
        // left alone.
        if(viewType == PlayerViewType.CLIP) {
            if(::player.isInitialized) {
                player.pause()
            }
        }
    }


    /**
     * 시청 시작 또는 자동재생으로 클립을 재생합니다.
     * @param isWatchStart : true 시청시작, false 자동재생
     */
    @OptIn(UnstableApi::class)
    fun play(isWatchStart: Boolean) {
        // Playback is allowed only while the current activity is MainActivity or
        // PrereleasePlayerActivity. Any other activity, or none, returns at once.
        if(CNApplication.getCurrentActivity() == null || CNApplication.getCurrentActivity() !is MainActivity && CNApplication.getCurrentActivity() !is PrereleasePlayerActivity) return
        val activity = CNApplication.getCurrentActivity()

        if (activity is MainActivity) {
            // An autoplay request never interrupts a dialog shown by MainActivity, while a watch
            // start dismisses the dialog and continues.
            if (activity.isDialogShowing()) {
                if (!isWatchStart) return
                activity.getShowingDialog()?.dismiss()
            }
        }

        // 스트림 정보 요청 중복호출 방지
        if (isRequestingStreamInfo()) return

        // 방영예정 > 클립일때만 재생 실행
        if(viewType == PlayerViewType.CLIP) {
            // The job is stored before its body runs on the main dispatcher, so a second play() in
            // the same frame is already rejected by isRequestingStreamInfo.
            requestStreamInfoJob = launch {
                binding.loadingView.visibility = View.VISIBLE
                // Network, decryption and parsing run on the IO dispatcher, and every view or
                // player change inside switches back to Main.
                withContext(Dispatchers.IO) {
                    try {
                        // A feed without a content id hides the loading view and ends the request
                        // without calling the network.
                        val streamId = prereleaseFeed.contentId ?: run {
                            withContext(Dispatchers.Main) { binding.loadingView.visibility = View.GONE }
                            return@withContext
                        }

                        // A random key from 0 to 99999998 is sent with the request and reused to
                        // decrypt the response payload, so both calls must use the same value.
                        val streamKey = SecureRandom().nextInt(99999999).toString()
                        streamInfoResponse = networkModule.streamService.invoke(null).getStreamInfo(streamId, streamKey)

                        // Only the result code "000" leads to playback. Any other code, including
                        // a null result, goes to the error branch.
                        when (streamInfoResponse.body.result?.code) {
                            "000" -> {
                                sendPlayerLog(PlayerData.EventCode.PLAYER_LOAD.code)  // PLAYER LOAD
                                // Records whether the main-thread block started playback, so the
                                // loading view can be hidden if any of the checks below fail.
                                var isPlayStarted = false

                                // exeInf 복호화 수행
                                val exeInf = streamInfoResponse.body.stream?.broadcast?.info
                                val decryptedExeInf = TvingDecryptor(context).decrypt(exeInf, streamId, streamKey)
                                // Playback needs a non-empty decrypted payload, a non-empty
                                // broad_url in it, and a content_type equal to the one in the
                                // response result. Failing any of these falls through with
                                // isPlayStarted still false.
                                if (!TextUtils.isEmpty(decryptedExeInf)) {
                                    val exeInfMap = CNJsonParser().parse(decryptedExeInf!!)

                                    // / exeInf 에 포함되어 있는 broadUrl
                                    val broadUrl = exeInfMap["broad_url"]
                                    // / exeInf 에 포함되어 있는 스트리밍 타입
                                    val contentType = exeInfMap["content_type"]
                                    if (!TextUtils.isEmpty(broadUrl) && streamInfoResponse.body.result?.contentType == contentType) {
                                        val url = UrlUtil.convertUrl(broadUrl)
                                        TvingLog.d(">> streamingUrl : $url")
                                        if (url != null) {
                                            // 스트리밍 URL Media Item 생성
                                            val mediaItem = MediaItem.fromUri(url)
                                            withContext(Dispatchers.Main) {
                                                // The player is created only on first use. Later
                                                // plays reuse it and replace its media item.
                                                if (!::player.isInitialized) setUpPlayer()

                                                applyInitialMute()
                                                player.setMediaItem(mediaItem)

                                                // 와이드 타입 기기, 미러링, 타사 앱 미디어 재생 중이면 fullscreen mode 로 변경
                                                if (DeviceUtils.isWideTypeDevice(binding.root.context) || ActivityStateChecker.isMirroring(CNApplication.getCurrentActivity()) || ActivityStateChecker.isOtherMediaPlaying(CNApplication.getCurrentActivity())) {
                                                    // This path starts playback directly in the
                                                    // fullscreen view by switching the views only; it
                                                    // does not call setFullscreenMode on the activity.
                                                    isFullscreen = true
                                                    binding.fullscreenPlayerView.visibility = View.VISIBLE
                                                    this@PrereleasePlayerView.setDefaultPlayerVisibility(View.GONE)
                                                    PlayerView.switchTargetView(player, binding.playerView, binding.fullscreenPlayerView)
                                                }
                                                // The loading view stays visible until
                                                // firstFrameListener hides it when a frame renders.
                                                player.prepare()
                                                player.play()
                                                isPlayStarted = true

                                                // Send Server log
                                                sendEvent(getPreReleaseContentEvent(
                                                    orderNo = prereleaseFeed.orderNo,
                                                    contentType = prereleaseFeed.contentType,
                                                    contentTitle = prereleaseFeed.title
                                                ))

                                                // Braze log
                                                val prop = BrazeProperties().apply {
                                                    addProperty("category", getVodTypeForLog())
                                                    addProperty("contents", prereleaseFeed.title)
                                                    addProperty("original_yn", getContentTagForLog())
                                                    // The clip title from the response is preferred, and
                                                    // the feed title is used when it is empty or
                                                    // missing.
                                                    if (!TextUtils.isEmpty(streamInfoResponse.body.content?.title)) {
                                                        addProperty("cliptitle", streamInfoResponse.body.content?.title ?: "")
                                                    } else {
                                                        addProperty("cliptitle", prereleaseFeed.title)
                                                    }
                                                    addProperty("orderno", prereleaseFeed.orderNo)
                                                }

                                                // The Braze event name tells a watch start apart
                                                // from an autoplay.
                                                val eventName = if (isWatchStart) "play_comingsoon" else "autoplay_comingsoon"
                                                Braze.getInstance(context).logCustomEvent(eventName, prop)
                                            }
                                        }
                                    }
                                }
                                // Hides the loading spinner when any check above stopped playback
                                // before it started.
                                if (!isPlayStarted) withContext(Dispatchers.Main) { binding.loadingView.visibility = View.GONE }
                            }

                            else -> {
                                withContext(Dispatchers.Main) {
                                    binding.loadingView.visibility = View.GONE
                                    // 시청 시작으로 요청한 경우에만 오류 메시지 팝업 표시
                                    if (isWatchStart) {
                                        // Autoplay failures stay silent. Only a watch start with a
                                        // non-empty message shows it, as a plain message in
                                        // PrereleasePlayerActivity or as an alert dialog in other
                                        // BaseScaleupActivity screens.
                                        if (!streamInfoResponse.body.result?.message.isNullOrEmpty()) {
                                            when(val activity = CNApplication.getCurrentActivity()) {
                                                is PrereleasePlayerActivity -> activity.showMessage(streamInfoResponse.body.result?.message!!)
                                                is BaseScaleupActivity -> {
                                                    activity.showAlertDialog(
                                                        -1, 0, streamInfoResponse.body.result?.message,
                                                        resources.getString(R.string.scaleup_common_ok), "", false, 0, true
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception, such as a network or parse failure, only hides the
                        // loading view and logs the message; nothing is shown to the user.
                        withContext(Dispatchers.Main) {
                            binding.loadingView.visibility = View.GONE
                        }
                        TvingLog.e(e.message)
                    }
                }
            }
        }
    }


    /**
     * Every launch in this view runs on the main thread under job, so cancelling job stops all of
     * them at once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    @OptIn(UnstableApi::class)
    fun releasePlayer() {
        // 클립영상 일 때만 플레이어 해제
        if(this.viewType == PlayerViewType.CLIP) {
            // Cancelling the parent job is permanent for this instance, whereas resetToStart uses
            // cancelChildren so the scope stays usable.
            job.cancel()
            if(::player.isInitialized) {
                if (player.isPlaying) {
                    player.stop()
                }
                // A released ExoPlayer instance cannot be prepared or played again.
                player.release()
            }
        }
    }


    /**
     * Each lookup searches the controller layout of one PlayerView, so the inline and fullscreen
     * buttons share an id but are distinct views.
     */
    fun getEnterFullscreenButton(): View = binding.playerView.findViewById(R.id.btn_fullscreen)


    fun getExitFullscreenButton(): View = binding.fullscreenPlayerView.findViewById(R.id.btn_fullscreen)


    fun getFullscreenBackButton(): View = binding.fullscreenPlayerView.findViewById(R.id.fullscreen_player_btn_back)


    fun getPlayButton(): View = binding.btnPlay


    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setOnPrereleasePlayerStateListener(listener: OnPrereleasePlayerStateListener) {
        this.onPrereleasePlayerStateListener = listener
    }


    /**
     * 이미지 체크버튼 Braze 이벤트 로그 발생 메서드
     */
    fun logImageCheckEvent() {
        // Reads prereleaseFeed directly, so setPrereleaseFeed must have run before this is called.
        val prop = BrazeProperties().apply {
            addProperty("category", getVodTypeForLog())
            addProperty("contents", prereleaseFeed.title)
            addProperty("original_yn", getContentTagForLog())
            addProperty("orderno", prereleaseFeed.orderNo)
        }
        Braze.getInstance(context).logCustomEvent("check_image_comingsoon", prop)
    }


    /**
     * Reset playback
     */
    fun resetToStart() {
        // 클립영상 일 때만 플레이어 해제
        if(viewType == PlayerViewType.CLIP) {
            // Runs after errors and at the end of playback. Cancelling the scope's children stops
            // the progress updater and any stream request still running; the view then shows the
            // start overlay again and re-arms isStartPending.
            binding.loadingView.visibility = View.GONE          // loading hide
            job.cancelChildren()                                // stopLoadProgress
            // stop keeps the player and its listeners, so a later play() can set media and prepare
            // it again.
            if (::player.isInitialized) player.stop()           // stop
            binding.startOverlay.visibility = View.VISIBLE      // startOverlay show
            isStartPending = true                               // pending init
        }
    }


    /**
     * Must be called before play, releasePlayer and the other viewType checks. Calling it again
     * replaces the feed and recomputes the mode.
     */
    fun setPrereleaseFeed(feed: PrereleaseFeed) {
        this.prereleaseFeed = feed
        binding.setFeed(prereleaseFeed)
        // Gives the data binding the lifecycle owner found in the view tree, which is null if the
        // view is not yet attached under one.
        binding.lifecycleOwner = ViewTreeLifecycleOwner.get(this)

        // 콘텐츠 타입이 [CLIP]인 경우에만 클립 영상을 재생.
        if ("CLIP".equals(prereleaseFeed.mediaType, true)) {
            // The media type match ignores case, so "clip" also selects clip mode, while any other
            // value, including null, selects image mode.
            viewType = PlayerViewType.CLIP
            setDefaultPlayerVisibility(VISIBLE)
            binding.fullscreenPlayerView.visibility = GONE
            binding.fullscreenPlayerView.findViewById<TextView>(R.id.fullscreen_player_txt_title)?.apply {
                this.text = prereleaseFeed.title
            }
        } else {
            // Image mode hides every player view, and the playback methods then do nothing because
            // they check for CLIP.
            viewType = PlayerViewType.IMAGE
            setDefaultPlayerVisibility(GONE)
            binding.fullscreenPlayerView.visibility = GONE
        }
    }

}

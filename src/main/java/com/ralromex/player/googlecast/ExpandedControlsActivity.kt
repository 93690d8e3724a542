/*
 * Runs the Google Cast expanded controller screen and adds the app's own track, artwork and layout
 * handling on top of it. onCreate wires the track-settings button in slot 3, reads artwork URIs
 * from the current cast session and listens for the track-settings fragment result. While the
 * screen is started, it also keeps that button's visibility in step with playback updates.
 * onResume shows the extra buttons, restyles the toolbar and inserts the artwork image once,
 * tracked by a static flag that onDestroy clears. Audio and subtitle choices from the settings UI
 * are applied through the cast manager and pushed to the receiver.
 */
package com.ralromex.player.googlecast

import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.images.WebImage
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity as BaseExpandedControlsActivity
import unnamed.ChannelFactory2
import unnamed.ComposeUtils4
import unnamed.ContentTrackFragment
import unnamed.NetworkStateProvider
import unnamed.PlaybackStateProvider
import unnamed.PlayerViewModel
import unnamed.ScreenOrientation
import unnamed.ScreenStateProvider
import unnamed.SubtitleManager
import unnamed.SubtitleSize
import unnamed.SyncAudioSubtitleUseCase
import unnamed.CastTrackSettingsClickListener
import unnamed.VideoQuality

/**
 * Expanded controller screen shown while casting to a Google Cast device.
 */

class ExpandedControlsActivity : Hilt_ExpandedControlsActivity(), PlaybackStateProvider {
    /**
     * Shared by all instances of the activity. updateBackgroundImage sets it once it has inserted
     * the artwork view, and onDestroy clears it, so later onResume calls do not insert a second
     * image view.
     */
    companion object {
        @JvmField
        @Suppress("ktlint:standard:property-naming")
        var isBackgroundImageLoaded = false
    }

    /**
     * Artwork URLs taken from the cast media metadata: the secondary one is used in portrait and
     * the primary one otherwise. Both stay null when the metadata has fewer than three images.
     */
    private var primaryImageUri: Uri? = null
    private var secondaryImageUri: Uri? = null
    private lateinit var playerViewModel: PlayerViewModel

    @Inject
    lateinit var castManager: GoogleCastManager

    @Inject
    lateinit var connectionChecker: NetworkStateProvider

    @Inject
    lateinit var languageUseCase: SyncAudioSubtitleUseCase

    @Inject
    lateinit var playerStateHolder: ScreenStateProvider

    @Inject
    internal lateinit var languageSettings: SubtitleManager

    /**
     * Chooses system UI flags from the current screen state: only a portrait, non-large screen
     * gets the immersive full-screen flags, and every other case keeps just a stable layout.
     * FLAG_FULLSCREEN is added to the window in both cases.
     */
    private fun applyImmersiveMode() {
        val screen = playerStateHolder.state.value
        with(window) {
            if (!screen.isLargeScreen && screen.orientation == ScreenOrientation.PORTRAIT) {
                // Hide the system bars on non-large screens for this content mode.
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }

            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the try block because updateBackgroundImage later reads its playback
        // request during onResume.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class]

        // Any failure while setting up the button or reading the session is logged, clears both
        // artwork URIs and finishes the activity.
        try {
            // Slot 3 of the controller's button row becomes the audio/subtitle settings button;
            // its background is removed before the closed-caption icon is set.
            getButtonImageViewAt(3).apply {
                background = null
                setImageResource(R.drawable.btn_cc_off)
                setOnClickListener(CastTrackSettingsClickListener(this@ExpandedControlsActivity))
            }

            updateCastButtonVisibility()

            loadArtworkUris()
        } catch (e: Exception) {
            TvingLog.e(e.message)

            primaryImageUri = null
            secondaryImageUri = null
            finish()
        }

        // With this activity as the lifecycle owner, the fragment result is delivered only while
        // the activity is at least started; the bundle flag decides whether to seek to the
        // position held in the screen state.
        supportFragmentManager.setFragmentResultListener("request_key_player_settings", this) { _, bundle ->
            if (bundle.getBoolean(ContentTrackFragment.RESULT_PLAYER_SETTINGS_POSITION_RESTORE_REQUIRED)) {
                // Restore the seek position when returning to content after audio/subtitle selection.
                castManager.seekToLastKnownPosition(resumePosition = playerStateHolder.state.value.playbackState.position)
            }
        }

        // Each playback emission re-checks whether the settings button should be shown, since the
        // track lists can change. Collection runs only while the activity is STARTED and restarts
        // each time it returns to STARTED.
        val onTracksChanged: () -> Unit = { updateCastButtonVisibility() }
        castManager.run {
            lifecycle.coroutineScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    playback.collect { onTracksChanged() }
                }
            }
        }

        // Pads the content view by the system bar insets so the controls sit inside the bars.
        // requestApplyInsets asks for a fresh dispatch so the listener runs without waiting for
        // the next inset change.
        findViewById<View>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            contentView.requestApplyInsets()
        }

        applyImmersiveMode()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        // Binds the Cast route button to the media_route_menu_item entry of the menu just
        // inflated; returning true lets the menu be shown.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }

    override fun onDestroy() {
        // Cleared so that the next instance of this screen loads the artwork again.
        isBackgroundImageLoaded = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            val mediaClient = uiMediaController.remoteMediaClient
            // The two extra buttons are shown only when the remote client already has media
            // loaded. If either view cannot be found, the error is logged and the rest of onResume
            // still runs.
            if (mediaClient != null && mediaClient.mediaInfo != null) {
                try {
                    requireViewById<View>(R.id.button_1).visibility = View.VISIBLE
                    requireViewById<View>(R.id.button_2).visibility = View.VISIBLE
                } catch (e: Exception) {
                    TvingLog.e(e.message)
                }
            }
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.btn_chrome_down)
                // The title is rebuilt as a span over its full length, so the whole text is drawn
                // in opaque light grey.
                val title = SpannableString(toolbar.title.toString())
                title.setSpan(
                    ForegroundColorSpan(
                        Color.argb(
                            0xff,
                            0xcc,
                            0xcc,
                            0xcc
                        )
                    ),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                toolbar.title = title
            }

            updateBackgroundImage()
        } catch (e: Exception) {
            // Errors anywhere in this block, including missing views, are only logged and the
            // screen stays open.
            TvingLog.e(e.message)
        }
    }

    /**
     * Inserts one new image view holding the artwork directly above the blurred background view
     * and hides both original background views. This runs only when both URIs are known and no
     * artwork has been loaded yet.
     */
    private fun updateBackgroundImage() {
        val backgroundImageView = requireViewById<ImageView>(R.id.background_image_view)
        val blurredBackgroundImageView = requireViewById<ImageView>(R.id.blurred_background_image_view)


        backgroundImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        blurredBackgroundImageView.scaleType = ImageView.ScaleType.CENTER_CROP

        if (secondaryImageUri != null && primaryImageUri != null && !isBackgroundImageLoaded) {
            val parent = blurredBackgroundImageView.parent as ViewGroup

            // Finds the blurred view's index so that the new view is added right after it. For
            // example, if the blurred view is child 2, the artwork becomes child 3 and draws over
            // it; break stops the loop at the first match.
            for (i in 0 until parent.childCount) {
                if (parent.getChildAt(i).id == blurredBackgroundImageView.id) {
                    val imageView = ImageView(this)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.layoutParams = layoutParams
                    parent.addView(imageView, i + 1)
                    val isPortrait = playerStateHolder.state.value.orientation == ScreenOrientation.PORTRAIT
                    val uriToLoad = if (isPortrait) secondaryImageUri.toString() else primaryImageUri.toString()
                    // A failed playback request is logged, but the Result is still passed to
                    // imageOptionsOf.
                    val playbackRequest = playerViewModel.playbackRequestHolder.getPlaybackRequest()
                    playbackRequest.exceptionOrNull()?.let { TvingLog.e(it) }
                    ChannelFactory2.loadImage(
                        imageView,
                        uriToLoad,
                        ComposeUtils4.imageOptionsOf(playbackRequest),
                        720,
                        if (isPortrait) R.drawable.img_no_movie_default else R.drawable.img_default
                    )
                    // Set before the original views are hidden, so that repeated onResume calls
                    // skip this block.
                    isBackgroundImageLoaded = true

                    backgroundImageView.visibility = View.GONE
                    blurredBackgroundImageView.visibility = View.GONE
                    TvingLog.d("<<<<<<< ECA - onResume change image")
                    break
                }
            }
        } else TvingLog.d("<<<<<<< ECA - onResume change image NULL")
    }

    /**
     * Walks from the session to the remote client, the media info and the metadata, stopping
     * silently at the first null. Images are read only when there are at least three: index 1
     * becomes the secondary (portrait) URI, index 2 the primary, and index 0 is not used.
     */
    private fun loadArtworkUris() {
        val castSession = CastContext.getSharedInstance(this).sessionManager
        if (castSession.currentCastSession != null) {
            val remoteMediaClient = castSession.currentCastSession?.remoteMediaClient
            if (remoteMediaClient != null) {
                val mediaInfo = remoteMediaClient.mediaInfo
                if (mediaInfo != null) {
                    val mediaMetadata = mediaInfo.metadata
                    if (mediaMetadata != null) {
                        val images = mediaMetadata.images
                        if (images.size > 2) {
                            secondaryImageUri = (images[1] as WebImage).url
                            primaryImageUri = (images[2] as WebImage).url
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first cast audio track that matches the chosen item on language (which must be
     * non-null), original flag and label. For example, a non-original track with language en and
     * label English matches only an item with those same three values. The match is selected and
     * pushed to the receiver, and then the loop stops.
     */
    override fun onAudioLanguageSelected(audioTrack: AudioLanguageItem) {
        for (track in castManager.getAudioTracks()) {
            val language = track.language
            val isEnabled = track.isOriginal
            val sameLanguage = language != null && language == audioTrack.language
            val sameLanguageCode = isEnabled == audioTrack.isOriginal && Objects.equals(track.label, audioTrack.label)
            if (sameLanguage && sameLanguageCode) {
                castManager.selectAudioTrack(track)
                castManager.applyActiveTracks(true)
                // For an original track the saved language is null, while the language code still
                // carries the track's language. The preference update is launched only when the
                // network is connected.
                val audioLanguage =
                    if (isEnabled) {
                        null
                    } else {
                        track.language
                    }
                val audioLanguageCode = track.language
                if (connectionChecker.isConnected()) {
                    lifecycle.coroutineScope.launch {
                        languageUseCase.updateAudioLanguage(
                            audioLanguage = audioLanguage,
                            audioLanguageCode = audioLanguageCode,
                        )
                    }
                }

                break
            }
        }
    }

    override fun onQualitySelected(quality: VideoQuality) {}

    /**
     * Selects the subtitle track with [subtitleId] and syncs the active tracks to the receiver.
     */
    override fun onSubtitleSelected(subtitleId: String) {
        // fetchBoardIfNeeded receives the language that was selected before this change, because
        // selectLanguage runs after it and replaces that value.
        with(playerViewModel) {
            fetchBoardIfNeeded(subtitleId, languageSettings.selectedLanguage.value)
            languageSettings.selectLanguage(subtitleId)
        }

        // Rebuilds the list so that exactly the tracks whose code equals subtitleId are marked
        // selected. For example, with codes en and ko and subtitleId ko, only ko becomes selected
        // and en is cleared.
        castManager
            .subtitleTracks
            .map { it.copy(isSelected = it.code == subtitleId) }
            .let { castManager.subtitleTracks = it }

        castManager.applyActiveTracks(true)
    }

    override fun onSpeedChanged(speed: Float) {}
    override fun onWindowFocusChanged(hasFocus: Boolean) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reapply the system UI flags after a configuration change.
        applyImmersiveMode()
    }

    override fun onCaptionSelected(subtitleSize: SubtitleSize) {
    }

    /**
     * Slot 3 is made INVISIBLE, which keeps its space in the row, when there are no non-null
     * subtitle tracks and at most one audio track. For example, 0 subtitles with 1 audio track
     * hides the button, while a single subtitle track or two audio tracks show it.
     */
    private fun updateCastButtonVisibility() {
        val castButtonView = getButtonImageViewAt(3)
        val isSubtitleTracksEmpty = castManager.subtitleTracks.filterNotNull().isEmpty()
        val hasSingleAudioTrack = castManager.getAudioTracks().size <= 1
        castButtonView.visibility = if (isSubtitleTracksEmpty && hasSingleAudioTrack) View.INVISIBLE else View.VISIBLE
    }
}

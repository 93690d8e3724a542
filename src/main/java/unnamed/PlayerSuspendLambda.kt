/*
 * Suspend extensions on PlayerFragment that mostly collect a single flow and push each value into
 * the view binding, the view model, the player or a fragment callback, suspending until that flow
 * completes or the coroutine is cancelled. Two of them wrap collection in
 * repeatOnLifecycle(CREATED) so it restarts whenever the lifecycle re-enters that state. The rest
 * do one-shot work: capturing a surface bitmap for the cover image, building a paused-ad request
 * after a delay, resuming or covering playback once the activity is resumed, and detecting network
 * recovery through wasNetworkUnavailable, which checkNetworkState reads and then overwrites on
 * every call.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Because collect suspends here, a caller that runs several of these collectors needs a separate
 * coroutine for each.
 */
internal suspend fun PlayerFragment.collectDialogEvents() {
    dialogManager.events.collect {
        playerViewModel.handleDialogActions(it.actions)
    }
}

internal suspend fun PlayerFragment.collectCastEvents() {
    getCastManager().castEvents.collect {
        onCastEvent(it)
    }
}

internal suspend fun PlayerFragment.collectScreenState() {
    (getScreenStateProvider() as DefaultScreenStateProvider).state.collect {
        onScreenStateChanged(it)
    }
}

internal suspend fun PlayerFragment.collectMultiView() {
    multiViewVisibility.collect {
        binding.selectedView.visibility = if (it) View.VISIBLE else View.GONE
    }
}

internal suspend fun PlayerFragment.collectFullScreen() {
    fullScreenModeManager.fullScreenMode.collect {
        binding.playerView.isFullScreen = it
    }
}

internal suspend fun PlayerFragment.collectPlayerState() {
    getPlayer().state.collect {
        playerViewModel.playerState = it
    }
}

internal suspend fun PlayerFragment.collectScaleMode() {
    getPlayer().scaleMode.collect {
        binding.playerView.scaleMode = it
    }
}

internal suspend fun PlayerFragment.collectCasting() {
    getPlayer().isCasting.collect {
        binding.playerView.isCasting = it
    }
}

internal suspend fun PlayerFragment.collectAdPlaying() {
    getPlayer().isAdPlaying.collect {
        binding.playerView.isAdPlaying = it
    }
}

internal suspend fun PlayerFragment.collectWindowInsets() {
    windowInsetsStateProvider.insetsState.collect {
        onWindowInsetsChanged(it)
    }
}

internal suspend fun PlayerFragment.collectMediaInfo() {
    getPlayer().mediaInfo.collect {
        playerViewModel.mediaInfo = it
    }
}

internal suspend fun PlayerFragment.repeatMediaInfoWhileCreated() {
    // Collection is cancelled when the lifecycle drops below CREATED and relaunched when it
    // returns.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectMediaInfo()
    }
}

internal suspend fun PlayerFragment.collectVolume() {
    volumeManager.volume.collect {
        getPlayer().setVolume(it)
    }
}

internal suspend fun PlayerFragment.repeatVolumeWhileCreated() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectVolume()
    }
}

internal suspend fun PlayerFragment.loadBitmap(): Bitmap {
    // The surface view is read before switching, and the capture then runs on the main dispatcher.
    val view = surfaceView
    return withContext(Dispatchers.Main) {
        captureBitmap(view)
    }
}

internal suspend fun PlayerFragment.showCoverImage() {
    val bitmap = loadBitmap()
    (binding.coverImage as AppCompatImageView).setImageBitmap(bitmap)
}

internal suspend fun PlayerFragment.requestPausedAdInfo() {
    // Cancelling the caller during this 5-second wait means no request is made.
    kotlinx.coroutines.delay(5000L)
    TvingLog.d("PlayerFragment", "requestPausedAdInfo() called", 3)
    // Mirrors the log line to Crashlytics.
    if (!"requestPausedAdInfo() called".isBlank()) {
        try {
            Firebase.crashlytics.log("PlayerFragment> requestPausedAdInfo() called")
        } catch (e: IllegalStateException) {
        }
    }
    // Live content never gets a paused ad.
    if (playerViewModel.isLive.value) {
        return
    }

    // A locale with a blank country, such as plain "en", yields "KR".
    val country = Locale.getDefault().country.ifBlank { "KR" }

    val url = getPlayer().mediaInfo.value?.adInfo?.pausedAdInfo?.url
    // Without an ad URL nothing is requested.
    if (url.isNullOrEmpty()) {
        return
    }

    val referer = getPlayer().mediaInfo.value?.adInfo?.pausedAdInfo?.referer ?: ""
    val region = country
    val idfa = adInfoProvider.idfa()
    val isLMT = adInfoProvider.preferences.getString("PREF_ADVERTISING_LMT", "0")
    val epsilon = adInfoProvider.epsilon()
    val s2jParam = deviceInfoProvider.s2jParam()
    val contentQoS = getPlayer().mediaInfo.value?.adInfo?.contentQoS ?: ""
    val con = getPlayer().mediaInfo.value?.adInfo?.con ?: ""

    val request = PausedAdParams(url, referer, region, idfa, isLMT, epsilon, s2jParam, contentQoS, con)

    val viewModel = playerViewModel
    // Launched in viewModelScope, so the request keeps running after this function returns and is
    // tied to the view model rather than the caller.
    viewModel.viewModelScope.launch {
        viewModel.requestPausedAdInfo(request)
    }
}

internal suspend fun PlayerFragment.observeTopRoute() {
    // Suspends until the activity is at least resumed.
    requireActivity().lifecycle.withResumed { }

    val currentRoute = currentTopRouteHolder.route.value

    // Other routes leave playback untouched.
    if (currentRoute is PlaybackRoute) {
        if (!networkStateProvider.isConnected()) {
            showCover()
        } else {
            (getPlayer() as TvingExoPlayer).resumePlayback()
        }
    }
}

internal suspend fun PlayerFragment.checkNetworkState() {
    delay(500L)
    val isNetworkUnavailable = playerViewModel.isNetworkUnavailable()
    // Example: previous call saw the network unavailable, this one sees it available and the
    // provider reports connected, so handleNetworkChanged runs on the UI thread; every other
    // combination only records the state.
    if (wasNetworkUnavailable && !isNetworkUnavailable) {
        if (networkStateProvider.isConnected()) {
            getActivity()?.runOnUiThread {
                handleNetworkChanged()
            }
        }
    }
    // Stored for comparison on the next call.
    wasNetworkUnavailable = isNetworkUnavailable
}

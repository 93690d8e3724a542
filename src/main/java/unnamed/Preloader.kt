package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer

/** The media preload cache the player takes preloaded sources from (the player's preloadManager, as the app's PreloadManager). */
var TvingExoPlayer.preloader: PreloadManager?
    get() = preloadManager as PreloadManager?
    set(value) { preloadManager = value }

package com.ralromex.player.view

import com.ralromex.player.TvingPlayerLayout
import com.ralromex.player.toolbar.PlayerToolbarController

// The player controls as the double-tap seek overlay drives them.

internal fun TvingPlayerLayout.isControlsVisible(): Boolean = toolbarController?.isToolbarVisible == true

/** Hides the top toolbar at once, leaving the bottom progress. */
internal fun TvingPlayerLayout.hideTopControls(immediately: Boolean) {
    toolbarController?.hideToolbarImmediately(true)
}

internal fun TvingPlayerLayout.hideBottomControls(immediately: Boolean) {
    toolbarController?.hideBottomProgress()
}

/** The play button as a gesture presses it: playback toggles only when [shouldTogglePlaying]. */
internal fun PlayerToolbarController.onPlayButtonClick2(shouldTogglePlaying: Boolean) {
    if (shouldTogglePlaying) onPlayButtonClick(playerLayout?.isPlaying != true)
}

package ir

import com.ralromex.player.data.PlayerData

/** State checks the top toolbar makes before it shows the toggle-mode button. */
object PlayerStates {
    @JvmStatic fun isMediaSetting(playerData: PlayerData): Boolean = playerData.isOptionEnabled

    @JvmStatic fun isHotlineError(playerData: PlayerData): Boolean = playerData.isSupportTvingTalkToggleButton
}

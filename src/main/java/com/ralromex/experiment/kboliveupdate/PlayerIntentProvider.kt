package com.ralromex.experiment.kboliveupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator

import unnamed.GetWebViewUrlUseCase

/**
 * The intent that opens a KBO game's player on the main screen: the main screen's
 * "MOVE_KBO_PLAYER_SECTION" move with the game's "CODE" and its sports player page.
 */
class PlayerIntentProvider(private val webViewUrlUseCase: GetWebViewUrlUseCase) {
    fun getPlayerIntent(context: Context, gameCode: String): Intent {
        val extras = Bundle()
        extras.putString("CODE", gameCode)
        extras.putString("TYPE", "SPORTS")
        extras.putString(
            "SPORTS_URL",
            webViewUrlUseCase.getUrl(WebViewUrlType.SportsPlayer(gameCode)).onFailure { TvingLog.e(it) }.getOrNull()
        )
        return Navigator.intentOf(context, "MOVE_KBO_PLAYER_SECTION", extras)
    }
}

/*
 * Each player state is a singleton subclass holding its lowercase text in status, so a when over
 * PlayerStatus must cover every state.
 */
package com.ralromex.core.webkit.js.model

/**
 * Player JavaScript Bridge Model
 *
 * Player 정보를 관리합니다.
 * */
sealed class PlayerStatus(val status: String) {
    data object PREPARED : PlayerStatus("prepared")
    data object PLAYED : PlayerStatus("played")
    data object PAUSED : PlayerStatus("paused")
    data object RESUMED : PlayerStatus("resumed")
    data object ENDED : PlayerStatus("ended")
    data object STOPPED : PlayerStatus("stopped")
}

package com.ralromex.core.webkit.js.model

/**
 * Player JavaScript Bridge Model
 *
 * Player 전체 화면의 정보를 관리합니다.
 * */
data class PlayerMode(
    val isFull: Boolean,
)

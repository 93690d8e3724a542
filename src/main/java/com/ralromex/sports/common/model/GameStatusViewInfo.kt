/*
 * Groups the data for one game-status cover view: its four styled texts, a background image with
 * its dim color, and flags for whether the other-game button is shown and enabled.
 */
package com.ralromex.sports.common.model

data class GameStatusViewInfo(
    val titleCoverViewText: GameStatusTextInfo,
    val descCoverViewText: GameStatusTextInfo,
    val buttonTitleCoverViewText: GameStatusTextInfo,
    val buttonDescCoverViewText: GameStatusTextInfo,
    val backgroundImageUrl: String,
    val backgroundImageDimColor: String,
    val isOtherGameButtonVisible: Boolean,
    val isOtherGameButtonEnabled: Boolean,
)

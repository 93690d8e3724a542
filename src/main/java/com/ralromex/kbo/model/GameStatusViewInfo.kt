/*
 * Bundles four styled text blocks with a background image, its dim color, and visibility and
 * enablement flags for the other-game button.
 */
package com.ralromex.kbo.model

import androidx.annotation.Keep

/**
 * Each text slot reuses GameStatusTextInfo for consistent styling.
 */
@Keep
data class GameStatusViewInfo(
    val titleCoverViewText: GameStatusTextInfo,
    val descCoverViewText: GameStatusTextInfo,
    val buttonTitleCoverViewText: GameStatusTextInfo,
    val buttonDescCoverViewText: GameStatusTextInfo,
    val backgroundImageUrl: String,
    val backgroundImageDimColor: String,
    val isOtherGameButtonVisible: Boolean,
    val isOtherGameButtonEnabled: Boolean
)

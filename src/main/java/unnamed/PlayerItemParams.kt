package unnamed

/** What a chain page hands the player for its item (ShortsViewModel.sourceMediaLoad). */
data class PlayerItemParams(
    val content: ShortsContent,
    val index: Int,
    val thumbnailUrl: String?,
    val title: String?,
    val shareUrl: String?,
    val shareText: String?,
)

fun ShortsContent.toPlayerItemParams(
    index: Int,
    thumbnailUrl: String?,
    title: String?,
    shareUrl: String?,
    shareText: String?,
): PlayerItemParams = PlayerItemParams(this, index, thumbnailUrl, title, shareUrl, shareText)

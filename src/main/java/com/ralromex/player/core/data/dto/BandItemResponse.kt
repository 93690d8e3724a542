/*
 * Models one band item read from a response. Every property is nullable and defaults to null, so a
 * key that is absent leaves its property null. Each property names its serialized key through
 * Aliases.
 */
package com.ralromex.player.core.data.dto

import unnamed.Aliases
import unnamed.ShortDramaBadgeDto

/**
 * The key log maps to logInfo, the only property whose name differs from its key; the play times
 * here are Int.
 */
data class BandItemResponse(
    @Aliases("code") val code: String? = null,
    @Aliases("imageUrl") val imageUrl: String? = null,
    @Aliases("title") val title: String? = null,
    @Aliases("apiUrl") val apiUrl: String? = null,
    @Aliases("isSelected") val isSelected: Boolean? = null,
    @Aliases("subTitle") val subTitle: String? = null,
    @Aliases("titleImageUrl") val titleImageUrl: String? = null,
    @Aliases("description") val description: String? = null,
    @Aliases("stream") val stream: MediaInfoDto.Stream? = null,
    @Aliases("log") val logInfo: Map<String, String>? = null,
    @Aliases("seasonNumber") val seasonNumber: Int? = null,
    @Aliases("frequency") val frequency: Int? = null,
    @Aliases("totalPlayTime") val totalPlayTime: Int? = null,
    @Aliases("lastPlayTime") val lastPlayTime: Int? = null,
    @Aliases("linkUrl") val linkUrl: String? = null,
    @Aliases("deleteCode") val deleteCode: String? = null,
    @Aliases("label") val label: ShortDramaBadgeDto? = null,
    @Aliases("keywords") val keywords: List<String>? = null,
    @Aliases("phrase") val phrase: String? = null
)

/*
 * Models one short drama content entry from a response, including its stream, like, selection and
 * ending-option data. Only code and result have no default, so both must be supplied when building
 * it, and all other properties default to null. Every property is a var, so holders can change the
 * object after it is built.
 */
package com.ralromex.player.core.data.dto

import unnamed.Aliases
import unnamed.LikeInfo
import unnamed.ResultInfo
import unnamed.ShortDramaEndingOptionResponse
import unnamed.ShortDramaSelectionResponse

/**
 * authGate also lists auth_gate as an alternate key, and the play times here are Long, unlike the
 * Int play times in BandItemResponse.
 */
data class ShortDramaContentResponse(
    @Aliases("code") var code: String,
    @Aliases("programCode") var programCode: String? = null,
    @Aliases("title") var title: String? = null,
    @Aliases("subTitle") var subTitle: String? = null,
    @Aliases("shareLinkUrl") var shareLinkUrl: String? = null,
    @Aliases("description") var description: String? = null,
    @Aliases("thumbnailImageUrl") var thumbnailImageUrl: String? = null,
    @Aliases("result") var result: ResultInfo,
    @Aliases("stream") var stream: MediaInfoDto.Stream? = null,
    @Aliases("log") var logInfo: Map<String, String>? = null,
    @Aliases("like") var like: LikeInfo? = null,
    @Aliases("totalPlayTime") var totalPlayTime: Long? = null,
    @Aliases("lastPlayTime") var lastPlayTime: Long? = null,
    @Aliases("infoApiUrl") var infoApiUrl: String? = null,
    @Aliases("index") var index: Int? = null,
    @Aliases("selection") var selection: ShortDramaSelectionResponse? = null,
    @Aliases("endingOption") var endingOption: ShortDramaEndingOptionResponse? = null,
    @Aliases(value = "authGate", alternate = ["auth_gate"]) var authGate: Map<String, Map<String, String>>? = null
)

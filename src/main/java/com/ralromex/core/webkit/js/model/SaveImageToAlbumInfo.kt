package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as g6d

/**
 * 요청된 image 데이터를 기기 앨범에 저장합니다.
 *
 * @param requestId 요청 ID
 * */
data class SaveImageToAlbumInfo(
    @field:g6d("requestId")
    val requestId: String? = null,

    @field:g6d("data")
    val data: ImageSource? = null,
)

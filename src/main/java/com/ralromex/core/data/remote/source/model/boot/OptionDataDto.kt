package com.ralromex.core.data.remote.source.model.boot

import androidx.annotation.Keep

/**
 * 부트 옵션 데이터
 */

@Keep
data class OptionDataDto(
    val convivaLog: Boolean,//컨비바로그 사용 여부
    val abrStartupLive: Long,//라이브 시작 비트레이트
    val abrStartupVod: Long,//VOD 시작 비트레이트
    val abrStartupAfterAd: Long, //광고 이후 시작 비트레이트
    val abrStartupAfterAdIos: Long, //광고 이후 시작 비트레이트 (iOS)
    val lowNetworkValue: Int,
    val gsmoProfileKey: String?,
    val downloadQuality: String?
)

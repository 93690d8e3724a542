/*
 * Holds a live program's detail metadata as read from a JSON response, with each field bound to
 * its JSON key by Gson's SerializedName. Every property is nullable, so a key missing from the
 * payload simply becomes null and callers must check before use. Two Kotlin names differ from
 * their keys: stillShotUrl reads "stillshotUrl" and bandList reads "bands", so renaming the key
 * strings breaks parsing silently.
 */
package com.ralromex.core_data.remote.source.live

import androidx.annotation.Keep
import com.ralromex.core_domain.home.model.LabelVo
import com.ralromex.core_domain.home.model.v3.TvingBand
import com.google.gson.annotations.SerializedName
import tn.Polling
import tn.Tab

/**
 * Keep stops the code shrinker from removing this class and its members, which Gson fills by
 * reflection rather than through calls the shrinker can trace.
 */
@Keep
data class NewLiveDetailMetaResponse(
    @SerializedName("code")
    val code: String?,

    @SerializedName("contentCode")
    val contentCode: String?,

    @SerializedName("programCode")
    val programCode: String?,

    /**
     * 라이브 제목
     */
    @SerializedName("title")
    val title: String?,

    /**
     * 채널 명
     */
    @SerializedName("channelName")
    val channelName: String?,

    /**
     * 섬네일 이미지 url
     */
    @SerializedName("imageUrl")
    val imageUrl: String?,

    /**
     * Logo 이미지 url
     */
    @SerializedName("logoImageUrl")
    val logoImageUrl: String?,

    /**
     * 스틸샷 url
     */
    @SerializedName("stillshotUrl")
    val stillShotUrl: String?,

    @SerializedName("liveRating")
    val liveRating: Double?,

    /**
     * 시청자수
     */
    @SerializedName("viewerCount")
    val viewerCount: Int?,

    /**
     * 라이브 북마크 여부
     */
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean?,

    /**
     * TVING-TV 여부
     */
    @SerializedName("isTvingTV")
    val isTvingTV: Boolean?,

    /**
     * 라이브 시작시간
     */
    @SerializedName("broadcastStartTime")
    val broadcastStartTime: Long?,

    /**
     * 라이브 종료시간
     */
    @SerializedName("broadcastEndTime")
    val broadcastEndTime: Long?,

    /**
     * 이 라이브와 관련된 탭 리스트
     */
    @SerializedName("tabs")
    val tabs: List<Tab>?,

    /**
     * 톡 사용 가능 여부
     */
    @SerializedName("isTalkEnabled")
    val isTalkEnabled: Boolean?,

    /**
     * 이 라이브의 톡이 자동으로 열려야하는지 여부
     */
    @SerializedName("isTalkAutoOpen")
    val isTalkAutoOpen: Boolean?,

    @SerializedName("label")
    val label: LabelVo?,

    @SerializedName("bands")
    val bandList: List<TvingBand>?,

    @SerializedName("polling")
    val polling: Polling?,

    @SerializedName("type")
    val type: String?
)

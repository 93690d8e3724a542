/*
 * Holds one content item that Gson reads from JSON, filling each property from the key named in
 * its annotation; nearly every property is nullable, so a key the JSON leaves out simply leaves
 * that property null.
 */
package com.ralromex.domain.home.model.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ApiField
import content.BackgroundColor
import content.ContentLabel
import content.MeasuredOnKind

@Keep
data class TvingContent(
    @field:ApiField("code") val code: String?,
    @field:ApiField("title") val title: String?,
    @field:ApiField("subTitle") val subTitle: String?,
    @field:ApiField("imageUrl") val imageUrl: String?,
    @field:ApiField("label") val label: ContentLabel?,
    @field:ApiField("frequency") val frequency: Int?,
    @field:ApiField("linkUrl") val linkUrl: String?,
    @field:ApiField("name") val name: String?,
    @field:ApiField("duration") val duration: Int?,
    @field:ApiField("lastPlayTime") val lastPlayTime: String?,
    @field:ApiField("kidsId") val kidsId: String?,
    @field:ApiField("kidsTypeCode") val kidsTypeCode: String?,
    @field:ApiField("title1") val text1: String?,
    @field:ApiField("title2") val text2: String?,
    @field:ApiField("description") val description: List<String>?,
    @field:ApiField("titleImageUrl") val titleImageUrl: String?,
    @field:ApiField("subText1") val subText1: String?,
    @field:ApiField("subText2") val subText2: String?,
    @field:ApiField("displayDate") val displayDate: MeasuredOnKind?,
    @field:ApiField("backgroundColor") val backgroundColor: BackgroundColor?,
    @field:ApiField("imageType") val imageType: String?,
    @field:ApiField("liveRating") val liveRating: Float?,
    @field:ApiField("broadcastStartTime") val broadcastStartTime: Long?,
    @field:ApiField("broadcastEndTime") val broadcastEndTime: Long?, // 방송 시간 관련
    @field:ApiField("channelType") val channelType: String?,
    @field:ApiField("channelName") val channelName: String?,
    @field:ApiField("stillshotUrl") val stillShotUrl: String?,
    @field:ApiField("isNewWindow") val isNewWindow: Boolean = false, // 새 창에서 열기
    @field:ApiField("seasonNumber") val seasonNumber: Int, //시즌번호
    @field:ApiField("bannerCode") val bannerCode: String?,
    @field:ApiField("totalPlayTime") val totalPlayTime: Int?,
)

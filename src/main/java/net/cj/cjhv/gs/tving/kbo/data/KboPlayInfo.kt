/*
 * Holds play details read by Gson; three properties use other JSON names: code fills channelCode,
 * subtitle fills subTitle, imageUrl fills coverImageUrl.
 */
package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class KboPlayInfo(

    @field:c_2("code")
    val channelCode: String,

    @field:c_2("roomId")
    val roomId: String,

    @field:c_2("gameCode")
    val gameCode: String,

    @field:c_2("title")
    val title: String,

    @field:c_2("subtitle")
    val subTitle: String,

    @field:c_2("imageUrl")
    val coverImageUrl: String,

    @field:c_2("switchChannelCode")
    val switchChannelCode: String,

    @field:c_2("switchChannelLogoUrl")
    val switchChannelLogoUrl: String
)

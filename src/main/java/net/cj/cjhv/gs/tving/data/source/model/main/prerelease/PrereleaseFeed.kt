/*
 * Holds one pre-release feed entry that Gson parses from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. The fifteen string fields and the int orderNo make
 * up both its value identity (equals, hashCode, toString) and its parcel form. writeToParcel and
 * CREATOR must handle the same sixteen values in the same order. If they get out of step, every
 * field after the mismatch receives a neighbour's value.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.prerelease

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * orderNo is the only field without a JsonName annotation, so Gson matches it by the field name
 * orderNo. The nullable types mark which keys may be missing or null, and createFromParcel
 * enforces the non-null ones.
 */
class PrereleaseFeed(
    @JsonName("clip_code")
    private val clipCode: String?,
    @JsonName("content_tag")
    private val contentTag: String?,
    @JsonName("image")
    private val image: String,
    @JsonName("live_flag")
    private val liveFlag: String,
    @JsonName("open_day") // 오픈일, 공개예정일
    private val openDay: String?,
    @JsonName("open_text")
    private val openText: String?,
    @JsonName("open_type")
    private val openType: String?,
    @JsonName("view_type")
    private val viewType: String,
    @JsonName("vod_code")
    private val vodCode: String,
    @JsonName("vod_name")
    private val vodName: String,
    @JsonName("vod_type")
    private val vodType: String,
    @JsonName("synopsis")
    private val synopsis: String,
    @JsonName("keyword")
    private val keyword: String?,
    @JsonName("logo_image")
    private val logoImage: String?,
    @JsonName("order_fixed_yn")
    private val orderFixedYn: String,
    private var orderNo: Int
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and an int, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Two feeds are equal only when all sixteen fields match. Nullable strings are compared with
     * Kotlin's !=, which treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrereleaseFeed) return false

        if (this.clipCode != other.clipCode) return false
        if (this.contentTag != other.contentTag) return false
        if (this.image != other.image) return false
        if (this.liveFlag != other.liveFlag) return false
        if (this.openDay!= other.openDay) return false
        if (this.openText!= other.openText) return false
        if (this.openType!= other.openType) return false
        if (this.viewType != other.viewType) return false
        if (this.vodCode != other.vodCode) return false
        if (this.vodName != other.vodName) return false
        if (this.vodType != other.vodType) return false
        if (this.synopsis != other.synopsis) return false
        if (this.keyword!= other.keyword) return false
        if (this.logoImage!= other.logoImage) return false
        if (this.orderFixedYn!= other.orderFixedYn) return false
        if (this.orderNo != other.orderNo) return false

        return true
    }

    /**
     * Folds each field into a base-31 polynomial in the same order that equals checks them, so
     * equal feeds get the same hash. On nullable fields, hashCode() is Kotlin's null-safe
     * extension and gives 0 for null: with clipCode and contentTag both null, result is still 0
     * after two steps. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + clipCode.hashCode()
        result = 31 * result + contentTag.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + liveFlag.hashCode()
        result = 31 * result + openDay.hashCode()
        result = 31 * result + openText.hashCode()
        result = 31 * result + openType.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + vodCode.hashCode()
        result = 31 * result + vodName.hashCode()
        result = 31 * result + vodType.hashCode()
        result = 31 * result + synopsis.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + logoImage.hashCode()
        result = 31 * result + orderFixedYn.hashCode()
        // orderNo adds its own value, for example 31 * result + 3 when orderNo is 3.
        result = 31 * result + orderNo
        return result
    }

    /**
     * Labels use the JSON key names, except orderNo, which has none.
     */
    override fun toString(): String = "PrereleaseFeed(clip_code=$clipCode, content_tag=$contentTag, image=$image, live_flag=$liveFlag, open_day=$openDay, open_text=$openText, open_type=$openType, view_type=$viewType, vod_code=$vodCode, vod_name=$vodName, vod_type=$vodType, synopsis=$synopsis, keyword=$keyword, logo_image=$logoImage, order_fixed_yn=$orderFixedYn, orderNo=$orderNo)"

    /**
     * The write order here must equal the read order in createFromParcel. writeString accepts null
     * for the nullable fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(clipCode)
        writeString(contentTag)
        writeString(image)
        writeString(liveFlag)
        writeString(openDay)
        writeString(openText)
        writeString(openType)
        writeString(viewType)
        writeString(vodCode)
        writeString(vodName)
        writeString(vodType)
        writeString(synopsis)
        writeString(keyword)
        writeString(logoImage)
        writeString(orderFixedYn)
        writeInt(orderNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrereleaseFeed> =
            object : Parcelable.Creator<PrereleaseFeed> {
                // Reads the values back in write order. Each !! throws NullPointerException if the
                // parcel carries null where the constructor needs a non-null string, such as image
                // or vodCode.
                override fun createFromParcel(source: Parcel): PrereleaseFeed = with(source) {
                    PrereleaseFeed(
                        readString(),
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString(),
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString(),
                        readString()!!,
                        readInt()
                    )
                }

                // The new array starts filled with nulls, as the Parcelable.Creator contract
                // expects.
                override fun newArray(size: Int): Array<PrereleaseFeed?> = arrayOfNulls(size)
            }
    }
}

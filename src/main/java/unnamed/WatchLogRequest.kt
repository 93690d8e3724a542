/*
 * Holds one watch log entry as a request body that Gson serializes. Each @SerializedName key
 * equals its property name, so a property can be renamed without changing its JSON key as long as
 * the annotation stays. Only logType can be read from outside; the other fields leave the object
 * through serialization, toString and copy. Equality and hashCode cover every field, so two
 * requests that differ only in requestTime are not equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass a value for each parameter without a default, including nullable ones such as
 * relateMediaCode or lastPlayTime. Only prerollYN, chargeType, gaSessionId, gaCid, idfa and
 * extension default to null, and streamType and osCode default to fixed strings. For example, a
 * request built without streamType serializes with "streamType":"HLS". Play times and profileNo
 * are Longs, endingCreditSec and orderNo are Ints, and speed is a non-null Double. Every advertise
 * field is a nullable String, so ad values must be converted to text before they are passed in.
 */
data class WatchLogRequest(
    @SerializedName("logType")
    val logType: String,
    @SerializedName("mediaCode")
    private val mediaCode: String,
    @SerializedName("relateMediaCode")
    private val relateMediaCode: String?,
    @SerializedName("userNo")
    private val userNo: String?,
    @SerializedName("userId")
    private val userId: String?,
    @SerializedName("prerollYN")
    private val prerollYN: Boolean? = null,
    @SerializedName("authType")
    private val authType: String,
    @SerializedName("chargeType")
    private val chargeType: String? = null,
    @SerializedName("lastPlayTime")
    private val lastPlayTime: Long?,
    @SerializedName("totalPlayTime")
    private val totalPlayTime: Long?,
    @SerializedName("playerType")
    private val playerType: String,
    @SerializedName("pocType")
    private val pocType: String,
    @SerializedName("streamCode")
    private val streamCode: String?,
    @SerializedName("streamType")
    private val streamType: String = "HLS",
    @SerializedName("osCode")
    private val osCode: String = "CSOD0200",
    @SerializedName("teleCode")
    private val teleCode: String,
    @SerializedName("screenCode")
    private val screenCode: String,
    @SerializedName("networkCode")
    private val networkCode: String?,
    @SerializedName("gaSessionId")
    private val gaSessionId: Long? = null,
    @SerializedName("gaCid")
    private val gaCid: String? = null,
    @SerializedName("profileNo")
    private val profileNo: Long?,
    @SerializedName("vodType")
    private val vodType: String?,
    @SerializedName("prodId")
    private val prodId: String?,
    @SerializedName("speed")
    private val speed: Double,
    @SerializedName("adid")
    private val adid: String?,
    @SerializedName("deviceName")
    private val deviceName: String?,
    @SerializedName("plat")
    private val plat: String?,
    @SerializedName("idfa")
    private val idfa: String? = null,
    @SerializedName("epiCode")
    private val epiCode: String?,
    @SerializedName("categoryCode")
    private val categoryCode: String?,
    @SerializedName("requestTime")
    private val requestTime: String,
    @SerializedName("extension")
    private val extension: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,
    @SerializedName("uuid")
    private val uuid: String,
    @SerializedName("deviceId")
    private val deviceId: String,
    @SerializedName("viewType")
    private val viewType: String,
    @SerializedName("endingCreditSec")
    private val endingCreditSec: Int?,
    @SerializedName("orderNo")
    private val orderNo: Int?,
    @SerializedName("shortsThreadId")
    private val shortsThreadId: String?,
    @SerializedName("advertiseRequestId")
    private val advertiseRequestId: String?,
    @SerializedName("advertiseCampaignId")
    private val advertiseCampaignId: String?,
    @SerializedName("advertiseSequence")
    private val advertiseSequence: String?,
    @SerializedName("advertiseCreativeId")
    private val advertiseCreativeId: String?,
    @SerializedName("advertiseRequestType")
    private val advertiseRequestType: String?,
    @SerializedName("advertisePolicy")
    private val advertisePolicy: String?,
    @SerializedName("advertiseNetwork")
    private val advertiseNetwork: String?,
    @SerializedName("advertiseDuration")
    private val advertiseDuration: String?,
    @SerializedName("advertiseEndType")
    private val advertiseEndType: String?,
)

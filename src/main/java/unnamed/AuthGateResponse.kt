/*
 * Models a JSON object of sixteen optional sections, each a string-to-string map, and hands it to
 * the rest of the app in two shapes. Gson fills the private fields by serialized name, and for
 * several sections it also accepts the listed camel-case or snake-case spellings. Any key missing
 * from the input leaves its field null. toAuthGate passes every section, null or not, through
 * toRawAuthGateAction and builds an AuthGate from the sixteen results. toMap keeps only the
 * sections that arrived, keyed by their primary names.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.core.domain.authgate.model.AuthGate

class AuthGateResponse {
    @SerializedName("chromecast")
    private var chromecast: Map<String, String>? = null

    @SerializedName("bookmark")
    private var bookmark: Map<String, String>? = null

    /**
     * Gson reads this field from any of the three spellings, but when serializing it writes only
     * the primary name tvingtalk.
     */
    @SerializedName(value = "tvingtalk", alternate = ["tvingTalk", "tving_talk"])
    private var tvingtalk: Map<String, String>? = null

    @SerializedName(value = "tvingtalkReport", alternate = ["tvingTalkReport", "tvingtalk_report"])
    private var tvingtalkReport: Map<String, String>? = null

    @SerializedName(value = "tvingtalkLike", alternate = ["tvingTalkLike", "tvingtalk_like"])
    private var tvingtalkLike: Map<String, String>? = null

    @SerializedName(value = "liveReservation", alternate = ["live_reservation"])
    private var liveReservation: Map<String, String>? = null

    @SerializedName(value = "playContents", alternate = ["play_contents"])
    private var playContents: Map<String, String>? = null

    @SerializedName(value = "playContentsCta", alternate = ["play_contents_cta"])
    private var playContentsCta: Map<String, String>? = null

    @SerializedName(value = "endPreview", alternate = ["end_preview"])
    private var endPreview: Map<String, String>? = null

    @SerializedName("like")
    private var like: Map<String, String>? = null

    @SerializedName("speed")
    private var speed: Map<String, String>? = null

    @SerializedName("wish")
    private var wish: Map<String, String>? = null

    @SerializedName("download")
    private var download: Map<String, String>? = null

    @SerializedName("quality")
    private var quality: Map<String, String>? = null

    @SerializedName("progressbar")
    private var progressbar: Map<String, String>? = null

    @SerializedName("pip")
    private var pip: Map<String, String>? = null

    /**
     * The arguments are positional, so this order must match AuthGate's constructor. Moving one
     * line would give a section's map to a different action. Null sections are passed on as null,
     * and toRawAuthGateAction decides what an absent section becomes.
     */
    fun toAuthGate(): AuthGate {
        return AuthGate(
            chromecast.toRawAuthGateAction(),
            bookmark.toRawAuthGateAction(),
            tvingtalk.toRawAuthGateAction(),
            tvingtalkReport.toRawAuthGateAction(),
            tvingtalkLike.toRawAuthGateAction(),
            liveReservation.toRawAuthGateAction(),
            playContents.toRawAuthGateAction(),
            playContentsCta.toRawAuthGateAction(),
            endPreview.toRawAuthGateAction(),
            like.toRawAuthGateAction(),
            speed.toRawAuthGateAction(),
            wish.toRawAuthGateAction(),
            download.toRawAuthGateAction(),
            quality.toRawAuthGateAction(),
            progressbar.toRawAuthGateAction(),
            pip.toRawAuthGateAction(),
        )
    }

    /**
     * Each absent section yields null, which listOfNotNull drops, so the map holds only the
     * sections received. They keep declaration order because toMap on pairs builds a
     * LinkedHashMap. Keys are always the primary names: JSON that sent tving_talk and pip gives a
     * two-entry map keyed tvingtalk and pip. An empty JSON object gives an empty map.
     */
    fun toMap(): Map<String, Map<String, String>> = listOfNotNull(
        chromecast?.let { "chromecast" to it },
        bookmark?.let { "bookmark" to it },
        tvingtalk?.let { "tvingtalk" to it },
        tvingtalkReport?.let { "tvingtalkReport" to it },
        tvingtalkLike?.let { "tvingtalkLike" to it },
        liveReservation?.let { "liveReservation" to it },
        playContents?.let { "playContents" to it },
        playContentsCta?.let { "playContentsCta" to it },
        endPreview?.let { "endPreview" to it },
        like?.let { "like" to it },
        speed?.let { "speed" to it },
        wish?.let { "wish" to it },
        download?.let { "download" to it },
        quality?.let { "quality" to it },
        progressbar?.let { "progressbar" to it },
        pip?.let { "pip" to it }
    ).toMap()

    override fun equals(other: Any?): Boolean {
        // Maps compare by content, so two responses parsed from separate but equivalent JSON are
        // equal. A null section equals only another null, not an empty map.
        if (this !== other) {
            if (other !is AuthGateResponse) {
                return false
            }

            if ((((((((((((((((chromecast == other.chromecast) && (bookmark == other.bookmark)) && (tvingtalk == other.tvingtalk)) && (tvingtalkReport == other.tvingtalkReport)) && (tvingtalkLike == other.tvingtalkLike)) && (liveReservation == other.liveReservation)) && (playContents == other.playContents)) && (playContentsCta == other.playContentsCta)) && (endPreview == other.endPreview)) && (like == other.like)) && (speed == other.speed)) && (wish == other.wish)) && (download == other.download)) && (quality == other.quality)) && (progressbar == other.progressbar)) && (pip == other.pip)) {
            } else {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals. Map hashes depend on content and a null section
        // adds 0, so equal responses always hash equally.
        var result = 0
        result = 31 * result + chromecast.hashCode()
        result = 31 * result + bookmark.hashCode()
        result = 31 * result + tvingtalk.hashCode()
        result = 31 * result + tvingtalkReport.hashCode()
        result = 31 * result + tvingtalkLike.hashCode()
        result = 31 * result + liveReservation.hashCode()
        result = 31 * result + playContents.hashCode()
        result = 31 * result + playContentsCta.hashCode()
        result = 31 * result + endPreview.hashCode()
        result = 31 * result + like.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + wish.hashCode()
        result = 31 * result + download.hashCode()
        result = 31 * result + quality.hashCode()
        result = 31 * result + progressbar.hashCode()
        result = 31 * result + pip.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthGateResponse(chromecast=$chromecast, bookmark=$bookmark, tvingtalk=$tvingtalk, tvingtalkReport=$tvingtalkReport, tvingtalkLike=$tvingtalkLike, liveReservation=$liveReservation, playContents=$playContents, playContentsCta=$playContentsCta, endPreview=$endPreview, like=$like, speed=$speed, wish=$wish, download=$download, quality=$quality, progressbar=$progressbar, pip=$pip)"
    }
}

/*
 * Holds six optional integer prices read from JSON, each field bound through Gson's SerializedName
 * (imported as JsonKey) to the key of the same name. The fields start as null, so a key missing
 * from the JSON stays null, and equals, hashCode and toString all cover the same six fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class CommonPrice {
    @JsonKey("appstore")
    private var appstore: Int? = null

    @JsonKey("collect")
    private var collect: Int? = null

    @JsonKey("krw")
    private var krw: Int? = null

    @JsonKey("playstore")
    private var playstore: Int? = null

    @JsonKey("rental")
    private var rental: Int? = null

    @JsonKey("usd")
    private var usd: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonPrice) return false

        if (appstore != other.appstore) return false
        if (collect != other.collect) return false
        if (krw != other.krw) return false
        if (playstore != other.playstore) return false
        if (rental != other.rental) return false
        if (usd != other.usd) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field, with null counting as
     * 0, so equal objects hash alike; for example appstore = 1 with the rest null gives 1 * 31^5 =
     * 28629151.
     */
    override fun hashCode(): Int {
        var result = appstore?.hashCode() ?: 0
        result = 31 * result + (collect?.hashCode() ?: 0)
        result = 31 * result + (krw?.hashCode() ?: 0)
        result = 31 * result + (playstore?.hashCode() ?: 0)
        result = 31 * result + (rental?.hashCode() ?: 0)
        result = 31 * result + (usd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonPrice(appstore=$appstore, collect=$collect, krw=$krw, playstore=$playstore, rental=$rental, usd=$usd)"
    }

}

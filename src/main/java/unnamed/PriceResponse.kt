/*
 * Gson reads a price payload into six optional integer amounts, keyed krw, usd, appstore,
 * playstore, rental and collect. The fields are private, so other code sees them only through
 * equals, hashCode and toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PriceResponse {

    @SerializedName("krw")
    private val krwPrice: Int? = 0

    /**
     * Each initializer copies the field declared just above it, and they run in declaration order,
     * so every field starts at 0. When Gson builds the object through this no-argument
     * constructor, any key missing from the JSON leaves its field at 0.
     */
    @SerializedName("usd")
    private val usdPrice: Int? = krwPrice

    @SerializedName("appstore")
    private val appstorePrice: Int? = usdPrice

    @SerializedName("playstore")
    private val playstorePrice: Int? = appstorePrice

    @SerializedName("rental")
    private val rentalPrice: Int? = playstorePrice

    @SerializedName("collect")
    private val collectPrice: Int? = rentalPrice

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceResponse) return false

        return krwPrice == other.krwPrice &&
            usdPrice == other.usdPrice &&
            appstorePrice == other.appstorePrice &&
            playstorePrice == other.playstorePrice &&
            rentalPrice == other.rentalPrice &&
            collectPrice == other.collectPrice
    }

    override fun hashCode(): Int {
        // A null field and a field of 0 both add 0 to the hash, though equals tells them apart.
        var result = krwPrice?.hashCode() ?: 0
        result = 31 * result + (usdPrice?.hashCode() ?: 0)
        result = 31 * result + (appstorePrice?.hashCode() ?: 0)
        result = 31 * result + (playstorePrice?.hashCode() ?: 0)
        result = 31 * result + (rentalPrice?.hashCode() ?: 0)
        result = 31 * result + (collectPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PriceResponse(" +
            "krw=$krwPrice, " +
            "usd=$usdPrice, " +
            "appstore=$appstorePrice, " +
            "playstore=$playstorePrice, " +
            "rental=$rentalPrice, " +
            "collect=$collectPrice)"
}

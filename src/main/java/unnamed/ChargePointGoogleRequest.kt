package unnamed

import com.google.gson.annotations.SerializedName

/** Body of a point charge paid through Google Play: the app's package, the product and the store purchase (its token and order id). */
class ChargePointGoogleRequest(
    @SerializedName("packageName") val packageName: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("orderId") val orderId: String,
)

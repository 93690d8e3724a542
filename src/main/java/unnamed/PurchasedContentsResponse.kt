package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.core.data.remote.source.model.history.PurchaseListResponseV3

/** A page of purchased contents (v4); its items share the v3 item fields. */
data class PurchasedContentsResponse(
    @field:SerializedName("items") val items: List<PurchaseListResponseV3.PurchaseItemResponseV3>?,
    @field:SerializedName("nextApiUrl") val nextApiUrl: String?,
)

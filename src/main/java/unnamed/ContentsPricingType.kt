package unnamed

import java.util.Locale

/** The pricing type of a content: "FREE" for free contents, else the product type, else the price type. */
fun contentsPricingType(priceType: String?, productType: String?): String? = when {
    priceType.equals("free", ignoreCase = true) -> "FREE"
    !productType.isNullOrEmpty() -> productType.uppercase(Locale.ROOT)
    else -> priceType?.uppercase(Locale.ROOT)
}

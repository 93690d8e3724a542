package unnamed

import android.content.Context

/** The purchasable products (CoreComponent.productStore), that the pre-release screen's bridge holds. */
class ProductStore(@JvmField val context: Context)

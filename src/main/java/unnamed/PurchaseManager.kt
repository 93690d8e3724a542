package unnamed

import android.content.Context

/** The purchases (CoreComponent.purchaseManager). */
class PurchaseManager(@JvmField val context: Context)

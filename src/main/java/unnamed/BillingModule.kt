package unnamed

import com.ralromex.inappbilling.InAppBilling

// The web bridge's billing pieces that WebActionHandler hands to InAppBilling: the billing
// dependencies it reads, the API calls behind a purchase and a restore, and the handlers of the
// purchase jobs.

/** The web bridge's billing dependencies: the in-app billing client and the preferences that hold the master token. */
internal class BillingModule(@JvmField val inAppBilling: InAppBilling, @JvmField val preferences: PreferenceStore)

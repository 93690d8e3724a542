package unnamed

import android.content.Context

/** The subscriptions (CoreComponent.subscriptionManager), that the queue holder takes. */
class SubscriptionManager(@JvmField val context: Context)

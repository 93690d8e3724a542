package unnamed

import androidx.lifecycle.ViewModel

/** Case 47: the play queue over the channel store and the subscriptions. */
class TvingQueueHolderImpl(
    @JvmField val channelStore: ChannelStore,
    @JvmField val subscriptionManager: SubscriptionManager,
) : ViewModel()

package unnamed

/** The billing history as the screens show it. */
data class NpsCampaignList(val items: List<NpsCampaignItem>)

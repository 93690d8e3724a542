package unnamed

/** One entry: its title, its contents and its date as yyyy.MM.dd (empty when it did not parse). */
data class NpsCampaignItem(val title: String, val contents: String, val insertDate: String)

package unnamed

// Results of ProgramInfoFetcher: the stream info list, and a page of reservation and notification items.

data class ProgramInfoItem(val code: String, val linkUrl: String, val imageUrl: String, val title: String)

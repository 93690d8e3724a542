package unnamed

data class LinkItem(val id: String?, val title: String?, val url: String?, val imageUrl: String?)

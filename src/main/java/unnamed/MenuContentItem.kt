package unnamed

/** A content entry of the menu: its media, content type and access type codes. */
data class MenuContentItem(val mediaCode: String, val contentType: String?, val accessType: String?)

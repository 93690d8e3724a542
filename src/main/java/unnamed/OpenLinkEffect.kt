package unnamed

/** Menu screen effects. */
data class OpenLinkEffect(val link: MenuLink)

package unnamed

data class LinkClick(val link: MenuLink) : MenuEvent

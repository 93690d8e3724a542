package unnamed

/** What a list item shows and does besides its title: a subtitle, a trailing part, a kind. */
open class ItemBehavior(val subtitle: String? = null, val trailing: Any? = null, val kind: Int = 0)

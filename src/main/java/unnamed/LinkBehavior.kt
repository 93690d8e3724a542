package unnamed

/** A list row that leads to another page. */
class LinkBehavior : ItemBehavior()

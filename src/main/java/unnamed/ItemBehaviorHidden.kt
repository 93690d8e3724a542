package unnamed

/** A list item that is not shown. */
object ItemBehaviorHidden : ItemBehavior()

package unnamed

/** A list item that is shown but takes no clicks. */
object ItemBehaviorDisabled : ItemBehavior()

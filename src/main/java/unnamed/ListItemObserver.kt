package unnamed

/** Observes a list item on each frame: [onFrame] gets the frame time; [controller] holds the item shown now. */
open class ListItemObserver(val onFrame: (Long) -> Unit, val controller: ListItemController = ListItemController())

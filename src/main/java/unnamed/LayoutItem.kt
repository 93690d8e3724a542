package unnamed

/** An item of a layout, and its selection at an index (cases 20 and 21 select the first item). */
interface LayoutItem

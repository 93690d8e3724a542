package unnamed

/** How a content list is shown: browsing it, or editing it (items are selected to act on). */
interface ListMode

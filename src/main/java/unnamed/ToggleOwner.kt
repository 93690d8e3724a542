package unnamed

/** Who a toggle group reports to; the group shows its name. */
interface ToggleOwner

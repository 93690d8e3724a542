package unnamed

/**
 * What JobRegistry keeps per daily API url of a schedule card: the state of that card's load
 * (JobRegistry.updateState stores it, its `state` flow publishes the map).
 */
interface ScheduleItemState

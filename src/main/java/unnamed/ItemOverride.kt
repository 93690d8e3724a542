package unnamed

/**
 * A card's type as its own loaded data sets it: the url is then pinned (JobRegistry.launchJob does
 * not load it again) and the schedule's impression and click logs use this type over the band
 * item's own (PlanUpdateCollector).
 */
data class ItemOverride(val type: ItemId?) : ScheduleItemState

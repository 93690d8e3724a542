package unnamed

/** ActionRouter kind 14's toggle mode: the url's channel is picked or unpicked in the multi-view list. */
object ToggleMode : DimensionPair(1, 0, 0)

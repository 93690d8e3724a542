package unnamed

/** A list screen's fetch snapshot: its list state and the board it shows (ProviderLambda3 kind 20 starts one empty). */
data class FetchSnapshot(val state: FetchState, val model: MultiModel)

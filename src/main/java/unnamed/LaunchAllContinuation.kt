package unnamed

// Collects one of the player's event flows; the collection never completes
suspend fun launchAll(
    case: Int,
    holder: OutStreamAdPlayer
): Nothing =
    when (case) {
        // Each case index picks one flow and passes the same index to the collector. Any value
        // outside 0 to 2 falls through to the fourth flow with index 3.
        0 -> holder.eventFlows.firstFlow.collect(AdPlayerEventCollector(holder, 0))
        1 -> holder.eventFlows.secondFlow.collect(AdPlayerEventCollector(holder, 1))
        2 -> holder.eventFlows.thirdFlow.collect(AdPlayerEventCollector(holder, 2))
        else -> holder.eventFlows.fourthFlow.collect(AdPlayerEventCollector(holder, 3))
    }

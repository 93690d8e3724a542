package unnamed

/** Value of StateUpdateAction case 4. */
object DiscoveryList_LiveProgramScreen_VOD

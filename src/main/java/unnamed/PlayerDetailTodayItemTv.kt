package unnamed

/** A program of today on the live tab. */
interface PlayerDetailTodayItemTv : TitledDataHolder

package unnamed

/** How many stats make a send worth it ([minCount]) and how many go in one batch ([batchSize]). */
data class StatsRequest(val minCount: Int, val batchSize: Int)

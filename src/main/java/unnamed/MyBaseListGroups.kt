package unnamed

/**
 * Seven item lists kept as fixed, separately named fields; equality and copy come from the data
 * class.
 */
data class MyBaseListGroups(
    val group1: ItemList3,
    val group2: ItemList3,
    val group3: ItemList3,
    val group4: ItemList3,
    val group5: ItemList3,
    val group6: ItemList3,
    val group7: ItemList3
)

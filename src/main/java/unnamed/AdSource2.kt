package unnamed

/** An event of the shorts player: a like, a tap on an ad, its button or more link, a category, a refresh. */
interface AdSource2

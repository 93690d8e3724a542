package unnamed

/** Something that serves the sports player's data (highlights, game lists, score scenes). */
interface PlayerConfigHolder

package unnamed

/** A game's state as the sports API names it; an unknown name is read as PREV. */
enum class GameStatus { PREV, LIVE, END }

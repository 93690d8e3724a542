package unnamed

// The movie detail screen's analytics logs.

data class MovieViewLog(val movieCode: String)
